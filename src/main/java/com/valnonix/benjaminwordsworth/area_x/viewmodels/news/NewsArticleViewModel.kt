/*
 * View model for one news feed item: it exposes the item's first linked game, a relative publish
 * date, and read tracking, and it fetches the full article, a preview image and the linked game.
 * Most of the code turns the article's HTML description into an ordered list of typed components.
 * First it strips the leading image and iframes, then it splits out IGN video markers, tweets,
 * images in two tag forms, and YouTube embeds in three tag forms. Each pass rewrites only HTML
 * components and passes the others through unchanged. Network and parsing results reach their
 * handlers through coroutines launched on Dispatchers.Main. `newsItem` is replaced by
 * `fetchArticle`, and `components` reads it on an IO thread.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.news

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsArticleComponentType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsArticleComponent
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsItemRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.GamesTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.FetchNewsArticleTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.links.UserNewsLinkTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsArticleViewModel(var newsItem: NewsFeedItem) : BaseViewModel(LoggedInUserCoordinator()), ImageRetrieval {
    /**
     * Pattern for articles 31 or more days old; this uses the default locale and the formatter's
     * default time zone.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Only `loadLinkedGame` uses this coordinator; the other requests use the inherited
     * `networkCoordinator`.
     */
    private val dispatcher = NetworkCoordinator()
    private val repo = NewsArticleRepo()

    /**
     * Set on the main thread by `loadLinkedGame`; it is null until that call or when no game came
     * back.
     */
    var linkedGame: Game? = null

    /**
     * This, `displayGame` and `gameId` all read only the first game link; with no links, the two
     * strings are empty and `displayGame` is false.
     */
    val gameName: String
    get() = newsItem.gameLinks.firstOrNull()?.gameName ?: ""

    val displayGame: Boolean
    get() = newsItem.gameLinks.firstOrNull() != null

    val gameId: String
    get() = newsItem.gameLinks.firstOrNull()?.gameId ?: ""

    /**
     * `articleContent` parses `description`, so when this is true, `fetchArticle` should finish
     * before `components` is called.
     */
    val needsToFetchNewsArticle: Boolean
    get() = newsItem.item.description.isEmpty()

    /**
     * Treats `publishedAt` as epoch milliseconds and works in seconds. For example, 5400 s old
     * gives days 0.0625 and hours 1.5, so the result is the one-hour string. At 3 hours, hours_ago
     * gets 3. At 45 days, the absolute date is returned. The fractional values are truncated by
     * `toInt`.
     */
    fun displayDate(): String {
        // Values below 10 count as having no publish time, and no date is shown.
        if (newsItem.item.publishedAt < 10) { return "" }
        val diff     = (Date().time - newsItem.item.publishedAt) / 1000
        val days     = diff / 86400.0
        val context  = AppContext.instance

        if (days < 1) {
            val hours = diff /  3600.0
            if (hours < 1) {
                val mins = diff / 60.0
                // Anything up to 60 seconds old, or in the future (negative diff), counts as just
                // now.
                if (mins <= 1) { return context.getString(R.string.just_now)}
                return String.format(context.getString(R.string.mins_ago), mins.toInt())
            }
            if (hours < 2) { return context.getString(R.string.one_hour_ago) }
            return String.format(context.getString(R.string.hours_ago), hours.toInt())
        }
        if (days < 2) { return context.getString(R.string.one_day_ago)}
        // Days from 2 up to but not including 31 are truncated, so 2.9 days shows as 2.
        if (days < 31) { return String.format(context.getString(R.string.days_ago), days.toInt()) }

        val utc = Date(newsItem.item.publishedAt.toLong())
        return dateFormatter.format(utc)
    }

    /**
     * Parsing runs on Dispatchers.IO, and the handler is then called on Main with the finished
     * list.
     */
    fun components(handler: (List<NewsArticleComponent>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = articleContent()
            GlobalScope.launch(Dispatchers.Main) { handler(list) }
        }
    }

    /**
     * `gameId` is empty when the item has no game link, and it is still requested. A null or empty
     * result leaves `linkedGame` null before the handler runs.
     */
    fun loadLinkedGame(handler: (Game?) -> Unit) {
        GamesTask(listOf(gameId)).requestGames(dispatcher) { games ->
            GlobalScope.launch(Dispatchers.Main) {
                linkedGame = games?.firstOrNull();
                handler(linkedGame)
            }
        }
    }

    /**
     * The server link is sent only for a logged-in user and its response is ignored. The local
     * READ status is stored in every case, stamped with the current time in milliseconds as a
     * Double and with `userCoordinator.user.id`.
     */
    fun userReadArticle() {
        if (userCoordinator.isLoggedIn) {
            UserNewsLinkTask(newsItem.item.id, userCoordinator.user.id, newsItem.item.gameId)
                .executeRequest(networkCoordinator) { }
        }
        repo.insertStatus(
            NewsItemUserStatus(
                newsItem.item.id,
                NewsItemUserStatusType.READ,
                Date().time.toDouble(),
                userCoordinator.user.id
            )
        )
    }

    /**
     * On success, `newsItem` is replaced with the converted response. The handler runs on Main
     * whether or not the request succeeded, so after a failure `needsToFetchNewsArticle` stays
     * true if the description is still empty.
     */
    fun fetchArticle(handler: () -> Unit) {
        FetchNewsArticleTask(newsItem.item.id).fetchNews(networkCoordinator) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                if (result.isSuccess) {
                    newsItem = (result.getOrNull() as NewsItemRsp).toNewsFeedItem()
                }
                handler()
            }
        }
    }

    /**
     * The handler is not called when the item has no image URL or when no bitmap is returned.
     */
    fun fetchPreviewImage(handler: (Bitmap) -> Unit) {
        val imageUrl = newsItem.item.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            retrieveGameImage("", imageUrl, 1) { bitmap -> bitmap?.let(handler) }
        }
    }

    /**
     * Order matters. Tweets are split out before images, so an image inside a tweet blockquote is
     * not turned into an image component. The YouTube anchor-only prefix is the tail of the first
     * YouTube prefix, so the longer prefixes must run first; otherwise the figure markup would be
     * cut apart.
     */
    private fun articleContent(): List<NewsArticleComponent> {
        var content = newsItem.item.description
        content = removeIframes(removePreviewImage(content))
        var components = if (newsItem.item.publisher == NewsPublisher.IGN) {
                insertIgnVideoComponents(content)
            } else { listOf(NewsArticleComponent(NewsArticleComponentType.HTML, content)) }
        components = insertTwitterComponents(components)
        components = insertImageComponents(components, "<img src=")
        components = insertImageComponents(components, "<img class=")
        components = insertYouTubeComponents(components, "<p><figure class=\"video\"><div class=\"video-container\"></div><a href=\"https://www.youtube.com/watch?v=", "</p>")
        components = insertYouTubeComponents(components, "<div data-embed-type=\"video\" data-src=\"https://www.youtube.com/watch?v=", "</div>")
        return    insertYouTubeComponents(components, "<a href=\"https://www.youtube.com/watch?v=", "</a>")
    }

    /**
     * Drops only the first image tag in the publisher's form, from the delimiter through its first
     * `>`, and keeps later tags intact. For example, `a<img src="x">b<img src="y">c` becomes
     * `ab<img src="y">c`. If no `>` follows the first delimiter, the HTML is returned unchanged.
     */
    private fun removePreviewImage(html: String): String {
        val delimiter = if (newsItem.item.publisher == NewsPublisher.KOTAKU){"<img class="}else "<img src="
        val parts = html.split(delimiter)
        var eHTML = html
        if (parts.size < 2) { return eHTML }

        if (parts[1].contains(">")) {
            val img = parts[1].substringAfter(">")
            eHTML = parts[0] + img
            if (parts.size > 2) { for (i in 2 until parts.size) { eHTML += (delimiter + parts[i])} }
        }
        return eHTML
    }

    /**
     * Each piece after `<iframe` keeps only the text after its first `</iframe>`. A piece with no
     * closing tag keeps its text but loses the `<iframe` prefix, because the join adds no
     * separator.
     */
    private fun removeIframes(html: String): String {
        val parts = html.split("<iframe").toMutableList()
        for (i in 0 until parts.size) {
            if (parts[i].contains("</iframe>")) {
                parts[i] = parts[i].substringAfter("</iframe>")
            }
        }
        return parts.joinToString("")
    }

    private fun insertIgnVideoComponents(content: String): List<NewsArticleComponent> {
        val finalComponents = mutableListOf<NewsArticleComponent>()
        val elements = content.split("[ignvideo url=\"")

        for (element in elements) {
            if (!element.startsWith("http") || !element.contains("\"")) {
                if (element.isNotEmpty()) {
                    finalComponents.add(
                        NewsArticleComponent(
                            NewsArticleComponentType.HTML,
                            element
                        )
                    )
                }
                continue
            }

            val videoUrl    = element.substringBefore("\"")
            val description = element.substringAfter("\"").let { if (it.startsWith("]")) it.drop(1) else it }.trim()

            finalComponents.add(NewsArticleComponent(NewsArticleComponentType.VIDEO_LINK, videoUrl, titleForVideoLink(videoUrl)))
            finalComponents.add(NewsArticleComponent(NewsArticleComponentType.HTML, description))
        }

        return finalComponents
    }

    /**
     * All or nothing per component: if any split piece fails to give an image URL, the original
     * HTML component is kept whole.
     */
    private fun insertImageComponents(components: List<NewsArticleComponent>, separatedBy: String): List<NewsArticleComponent> {
        val finalComponents = mutableListOf<NewsArticleComponent>()

        // For every HTML component in `components`,
        // split it by the separator `separatedBy`
        // Check each of the split elements if it contains an image and the image source can
        // be extracted
        // If it can, then add a image type component
        // Add HTML elements as a HTML type component
        for (component in components) {
            when (component.type) {
                NewsArticleComponentType.HTML -> {
                    val img_elements = component.value.split(separatedBy)
                    if (img_elements.size <= 1) {
                        finalComponents.add(component)
                        continue
                    }
                    var remaining_html = img_elements[0].trim()
                    // If the text before the first image ends in a tag other than `</p>`, that tag
                    // is cut off. For example, `Hi<p>Intro</p><figure>` becomes `Hi<p>Intro</p>`,
                    // so a wrapper that opens the image is not left dangling.
                    if (remaining_html.isNotEmpty() && remaining_html.last().toString() == ">" && remaining_html.contains("<")) {
                        val endTag = remaining_html.substringAfterLast("<")
                        if (endTag != "/p>") { remaining_html = remaining_html.substringBeforeLast("<") }
                    }

                    val img_components = mutableListOf<NewsArticleComponent>()
                    if (remaining_html.isNotEmpty()) {
                        img_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                    }

                    var valid_img_html = true
                    for (i in 1 until img_elements.size) {
                        val element = img_elements[i]
                        // Only self-closed tags (`/>`) that contain an http URL are split out.
                        if (!element.contains("http") || !element.contains("/>")) { valid_img_html = false; break }

                        val url_start_position = element.indexOf("http")
                        val img_url = if (element.contains("jpg")) {
                            element.substring(url_start_position, element.indexOf("jpg", url_start_position) + 3)
                        } else if (element.contains("jpeg")) {
                            element.substring(url_start_position, element.indexOf("jpeg", url_start_position) + 4)
                        } else if (element.contains("png")) {
                            element.substring(url_start_position, element.indexOf("png", url_start_position) + 3)
                        } else {
                            valid_img_html = false; break
                        }
                        img_components.add(NewsArticleComponent(NewsArticleComponentType.IMAGE, img_url))
                        remaining_html = element.substringAfter("/>").trim()
                        img_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                    }
                    if (valid_img_html) {
                        finalComponents.addAll(img_components)
                    } else {
                        finalComponents.add(component)
                    }
                }
                else -> { finalComponents.add(component) }
            }
        }

        return finalComponents
    }

    /**
     * The text from after `leadingHTMLTag` up to the first quote becomes the YouTube video code.
     * The text after the first `closingHTMLTag` becomes the following HTML component. As with
     * images, one invalid piece keeps the original component unsplit.
     */
    private fun insertYouTubeComponents(components: List<NewsArticleComponent>, leadingHTMLTag: String, closingHTMLTag: String): List<NewsArticleComponent> {
        val finalComponents = mutableListOf<NewsArticleComponent>()

        for (component in components) {
            when (component.type) {
                NewsArticleComponentType.HTML -> {
                    val components = component.value.split(leadingHTMLTag)
                    if (components.size <= 1) {
                        finalComponents.add(component); continue
                    }
                    var remaining_html = components[0].trim()
                    if (remaining_html.isNotEmpty() && remaining_html.last().toString() == ">" && remaining_html.contains("<")) {
                        val endTag = remaining_html.substringAfterLast("<")
                        if (endTag != "/p>") { remaining_html = remaining_html.substringBeforeLast("<") }
                    }

                    val yt_components = mutableListOf<NewsArticleComponent>()
                    if (remaining_html.isNotEmpty()) {
                        yt_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                    }

                    var valid_html = true
                    for (i in 1 until components.size) {
                        val element = components[i]
                        // Both a quote (to end the code) and the closing tag must be present;
                        // otherwise the whole component is left as it is.
                        if (!element.contains("\"") || !element.contains(closingHTMLTag)) {
                            valid_html = false; break
                        }

                        val video_code = element.substringBefore("\"")
                        yt_components.add(NewsArticleComponent(NewsArticleComponentType.YOUTUBE, video_code))

                        // For a bare anchor, the link text is kept. For example,
                        // `abc123">Watch</a> more` gives YOUTUBE `abc123` and HTML `Watch more`,
                        // taken from the first `>` to the first `<`.
                        if (closingHTMLTag == "</a>") {
                            if (element.contains("<") && element.contains(">")) {
                                val description = element.substring(
                                    element.indexOf(">"),
                                    element.indexOf("<")
                                ).drop(1)
                                remaining_html = description + element.substringAfter(closingHTMLTag)
                                yt_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                            } else {
                                remaining_html = element.substringAfter(closingHTMLTag)
                                yt_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                            }
                        } else {
                            remaining_html = element.substringAfter(closingHTMLTag)
                            yt_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                        }
                    }

                    if (valid_html) {
                        finalComponents.addAll(yt_components)
                    } else {
                        finalComponents.add(component)
                    }
                }
                else -> {
                    finalComponents.add(component)
                }
            }
        }

        return finalComponents
    }

    /**
     * Each `<blockquote` piece is rebuilt as a full blockquote up to its first closing tag. It
     * becomes a TWEET when `tweetContent` recognises it and stays HTML otherwise, and any text
     * after it follows as HTML. A piece without a closing tag keeps the whole component unsplit.
     */
    private fun insertTwitterComponents(components: List<NewsArticleComponent>): List<NewsArticleComponent> {
        val finalComponents = mutableListOf<NewsArticleComponent>()

        for (component in components) {
            when (component.type) {
                NewsArticleComponentType.HTML -> {
                    val tweet_elements = component.value.split("<blockquote")
                    if (tweet_elements.size <= 1) {
                        finalComponents.add(component)
                        continue
                    }
                    var remaining_html = tweet_elements[0].trim()
                    if (remaining_html.isNotEmpty() && remaining_html.last().toString() == ">" && remaining_html.contains("<")) {
                        val endTag = remaining_html.substringAfterLast("<")
                        if (endTag != "/p>") { remaining_html = remaining_html.substringBeforeLast("<") }
                    }

                    val tweet_components = mutableListOf<NewsArticleComponent>()
                    if (remaining_html.isNotEmpty()) {
                        tweet_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                    }

                    var valid_tweet_html = true
                    for (i in 1 until tweet_elements.size) {
                        val element = tweet_elements[i]
                        if (!element.contains("</blockquote>")) { valid_tweet_html = false; break }

                        val blockquote = "<blockquote" + element.substringBefore("</blockquote>") + "</blockquote>"
                        val tweet = tweetContent(blockquote)
                        if (tweet != null) { tweet_components.add(tweet) }
                        else { tweet_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, blockquote)) }
                        remaining_html = element.substringAfter("</blockquote>")
                        tweet_components.add(NewsArticleComponent(NewsArticleComponentType.HTML, remaining_html))
                    }

                    if (valid_tweet_html) {
                        finalComponents.addAll(tweet_components)
                    } else {
                        finalComponents.add(component)
                    }
                }
                else -> { finalComponents.add(component) }
            }
        }

        return finalComponents
    }

    /**
     * The ID is the text after the last `/status/` and before the first `?`. For example,
     * `.../status/12345?ref_src=tw` gives `12345`. The result is null when there is no `?`, no
     * twitter-tweet marker, or no status path.
     */
    private fun tweetContent(tweet: String): NewsArticleComponent? {
        if (!tweet.contains("twitter-tweet") || !tweet.contains("/status/")) { return null }
        val status = tweet.substringAfterLast("/status/")
        if (status.contains("?")) {
            val statusId = status.substringBefore("?")
            return NewsArticleComponent(NewsArticleComponentType.TWEET, statusId)
        }
        return null
    }

    private fun titleForVideoLink(link: String): String {
        if (link.contains("/")) {
            return link.split("/").last().replace("-", " ").toUpperCase()
        }
        return AppContext.instance.getString(R.string.watch_video)
    }
}
