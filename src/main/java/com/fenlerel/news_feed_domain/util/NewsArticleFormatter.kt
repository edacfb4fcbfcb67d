/*
 * Turns a news item's HTML description into an ordered list of typed components that can be
 * rendered one by one. articleContent first strips the lead image and the iframes. It then seeds
 * the list with either IGN video links split out of the text or a single HTML component, and runs
 * a chain of passes over it. Each pass leaves non-HTML components as they are and splits each HTML
 * component around one markup pattern into the embed it recognizes and the HTML around it. The
 * passes share no state, so the only order that matters is the sequence fixed in articleContent.
 */
package com.fenlerel.news_feed_domain.util

import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_feed_domain.model.NewsArticleComponent
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType.HTML
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType.IMAGE
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType.TWEET
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType.VIDEO_LINK
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType.YOUTUBE

/**
 * Splits an article's HTML into components for embedded tweets, images,
 * YouTube videos and IGN videos.
 */
object NewsArticleFormatter {

    /**
     * Each pass only splits HTML components, so a component already typed TWEET, IMAGE, YOUTUBE or
     * VIDEO_LINK by an earlier step is never inspected again.
     */
    fun articleContent(
        newsItem: NewsFeedItem
    ) : List<NewsArticleComponent> {

        // Remove any content defined within an iFrame.
        var article = removePreviewImage(newsItem)
        article = removeIframes(article)

        // Handle IGN's video implementation.
        var components: List<NewsArticleComponent> = if (newsItem.article.publisher == NewsPublisher.IGN) {
            // For IGN the text is split around its bracketed video markers, while every other
            // publisher starts from one HTML component holding the whole cleaned article.
            insertIgnVideoComponents(article)
        } else {
            listOf(
                NewsArticleComponent(
                    type = HTML,
                    value = article
                )
            )
        }

        components = insertTwitterComponents(components)
        // Images are matched twice, once for tags whose first attribute is src and once for class,
        // because each pass only recognizes its exact opening text.
        components = insertImageComponents(components, "<img src=")
        components = insertImageComponents(components, "<img class=")
        // The YouTube patterns go from most to least specific: the bare anchor prefix also ends
        // the figure pattern, so matching it first would split inside the figure markup and leave
        // that wrapper in the HTML.
        components = insertYouTubeComponents(
            components = components,
            separatedBy = "<p><figure class=\"video\"><div class=\"video-container\"></div><a href=\"https://www.youtube.com/watch?v=",
            closure = "</p>"
        )
        components = insertYouTubeComponents(
            components = components,
            separatedBy = "<div data-embed-type=\"video\" data-src=\"https://www.youtube.com/watch?v=",
            closure = "</div>"
        )
        components = insertYouTubeComponents(
            components = components,
            separatedBy = "<a href=\"https://www.youtube.com/watch?v=",
            closure = "</a>"
        )

        return components
    }

    /**
     * Drops only the first image tag, from its opening text through the next ">", and rejoins
     * later occurrences with the split text restored. For "a<img src=x>b<img src=y>c" the split
     * gives [a, x>b, y>c] and the result is "ab<img src=y>c". With no match, or no ">" after the
     * first one, the description comes back unchanged.
     */
    private fun removePreviewImage(newsItem: NewsFeedItem): String {
        var article = newsItem.article.description

        // Kotaku descriptions are matched on the class-first image tag, and every other publisher
        // on the src-first one.
        val encodingToFind = if (newsItem.article.publisher == NewsPublisher.KOTAKU) {
            "<img class="
        } else {
            "<img src="
        }
        val splitArticle = article.split(encodingToFind)

        if (splitArticle.size > 1) {
            val criteria = splitArticle[1]

            if (criteria.contains(">")) {
                article = splitArticle[0] + criteria.substringAfter(">")
                if (splitArticle.size > 2) {
                    for (i in 2 until splitArticle.size) {
                        article += "$encodingToFind${splitArticle[i]}"
                    }
                }
            }
        }

        return article
    }

    /**
     * Cuts every iframe element: each piece after an "<iframe" split keeps only what follows its
     * first "</iframe>", so "a<iframe src=v></iframe>b" becomes "ab". A piece with no closing tag
     * is kept, but without its "<iframe" prefix, since the split consumed it.
     */
    private fun removeIframes(html: String): String {
        val sections = html.split("<iframe")

        return sections.mapNotNull { section ->
            if (section.contains("</iframe>")) {
                section.substringAfter("</iframe>")
            } else section
        }.joinToString("")
    }

    /**
     * Each piece after a marker that starts with http and has a closing quote yields a VIDEO_LINK
     * for the URL, then an HTML component for the rest, even when that rest is empty. Other
     * non-empty pieces, including the text before the first marker, become plain HTML. So intro, a
     * marker whose URL ends in /big-clip, then outro gives HTML intro, a VIDEO_LINK titled BIG
     * CLIP, and HTML outro.
     */
    private fun insertIgnVideoComponents(
        content: String
    ): List<NewsArticleComponent> {
        val components = mutableListOf<NewsArticleComponent>()
        val deconstructedContent = content.split("[ignvideo url=\"")
        deconstructedContent.forEach { item ->
            if (item.startsWith("http") && item.contains("\"")) {
                val videoUrl = item.substringBefore("\"")
                components.add(
                    NewsArticleComponent(
                        type = VIDEO_LINK,
                        subValue = titleForVideoLink(videoUrl),
                        value = videoUrl
                    )
                )
                var finalContent = item.substringAfter("\"")
                // The marker's closing bracket is dropped so it does not show in the text.
                if (finalContent.startsWith("]")) {
                    finalContent = finalContent.drop(1)
                }
                finalContent = finalContent.trim()
                components.add(
                    NewsArticleComponent(
                        type = HTML,
                        value = finalContent
                    )
                )
            }
            else if (item.isNotEmpty()) {
                components.add(
                    NewsArticleComponent(
                        type = HTML,
                        value = item
                    )
                )
            }
        }

        return components
    }

    /**
     * Builds the title from the last path segment with dashes turned into spaces and the result
     * uppercased, so a link ending in /big-clip gives BIG CLIP. A link ending in a slash gives an
     * empty title, and one with no slash gives "Watch Video".
     */
    private fun titleForVideoLink(
        link: String
    ) : String {
        return if (link.contains("/")) {
            link.split("/").last().replace("-", " ").uppercase()
        } else "Watch Video"
    }

    /**
     * Splits each HTML component around "<blockquote" elements, turning recognized tweets into
     * TWEET components and keeping other blockquotes as HTML. If any blockquote in a component
     * lacks "</blockquote>", the pieces built so far are discarded and the component is kept
     * whole, because return@forEach moves straight on to the next component.
     */
    private fun insertTwitterComponents(
        components: List<NewsArticleComponent>
    ): List<NewsArticleComponent> {
        val newComponents = mutableListOf<NewsArticleComponent>()
        components.forEach { component ->

            when (component.type) {
                HTML -> {
                    val html = component.value
                    val sections = html.split("<blockquote")

                    if (sections.size > 1) {
                        // The text before the first match is trimmed, and if it ends in a tag
                        // other than </p>, that last tag is cut. So "text<div class=x>" becomes
                        // "text" while "text</p>" is kept, and a lone "<p>" is cut to empty and
                        // then left out.
                        var precedingString = sections[0].trim()
                        if (precedingString.isNotEmpty()) {
                            if (precedingString.last().toString() == ">") {
                                if (precedingString.contains("<")) {
                                    val lastValue = precedingString.substringAfterLast("<")
                                    if (lastValue != "/p>") {
                                        precedingString = precedingString.substringBeforeLast("<")
                                    }
                                }
                            }
                        }
                        val actualComponents = mutableListOf<NewsArticleComponent>()

                        if (precedingString.isNotEmpty()) {
                            actualComponents.add(
                                NewsArticleComponent(type = HTML, value = precedingString)
                            )
                        }
                        for (i in 1 until sections.size) {
                            val item = sections[i]
                            if (item.contains("</blockquote>")) {
                                val tweetContent = "<blockquote" + item.substringBefore("</blockquote>") + "</blockquote>"
                                val tweetComponent = tweetContent(tweetContent)
                                if (tweetComponent == null) {
                                    actualComponents.add(
                                        NewsArticleComponent(type = HTML, value = tweetContent)
                                    )
                                } else {
                                    actualComponents.add(tweetComponent)
                                }
                                // The text after the closing tag is added as HTML without
                                // trimming, even when empty, so that later passes can still split
                                // it.
                                val followingString = item.substringAfter("</blockquote>")

                                actualComponents.add(
                                    NewsArticleComponent(type = HTML, value = followingString)
                                )
                            } else {
                                newComponents.add(component)
                                return@forEach
                            }

                        }
                        newComponents.addAll(actualComponents)
                    } else {
                        newComponents.add(component)
                    }
                }
                else -> newComponents.add(component)
            }
        }

        return newComponents
    }

    /**
     * Returns a TWEET whose value is the text between the last "/status/" and the next "?", so
     * ".../status/123?ref=x" gives 123. A blockquote without the twitter-tweet marker, the
     * /status/ path or a following "?" gives null and stays HTML.
     */
    private fun tweetContent(
        tweet: String
    ): NewsArticleComponent? {
        if (tweet.contains("twitter-tweet") && tweet.contains("/status/")) {
            val afterStatus = tweet.substringAfterLast("/status/")
            val statusIdPrefix = if (afterStatus.contains("?")) {
                afterStatus.substringBefore("?")
            } else {
                return null
            }

            return NewsArticleComponent(
                type = TWEET,
                value = statusIdPrefix
            )
        }
        return null
    }

    /**
     * Uses the same splitting and leading-text trimming as the tweet pass, with separatedBy as the
     * opening of the image tag. Each piece needs both "http" and "/>", or the whole component is
     * kept unchanged. The text after the first "/>" becomes trimmed HTML.
     */
    private fun insertImageComponents(
        components: List<NewsArticleComponent>,
        separatedBy: String
    ): List<NewsArticleComponent> {
        val newComponents = mutableListOf<NewsArticleComponent>()
        components.forEach { component ->

            when (component.type) {
                HTML -> {
                    val html = component.value
                    val sections = html.split(separatedBy)

                    if (sections.size > 1) {
                        var precedingString = sections[0].trim()
                        if (precedingString.isNotEmpty()) {
                            if (precedingString.last().toString() == ">") {
                                if (precedingString.contains("<")) {
                                    val lastValue = precedingString.substringAfterLast("<")
                                    if (lastValue != "/p>") {
                                        precedingString = precedingString.substringBeforeLast("<")
                                    }
                                }
                            }
                        }
                        val actualComponents = mutableListOf<NewsArticleComponent>()

                        if (precedingString.isNotEmpty()) {
                            actualComponents.add(
                                NewsArticleComponent(type = HTML, value = precedingString)
                            )
                        }
                        for (i in 1 until sections.size) {
                            val item = sections[i]
                            if (item.contains("http") && item.contains("/>")) {
                                val indexOfHttp = item.indexOf("http")
                                // The URL runs from the first "http" through the next occurrence of
                                // the first extension found, checked in the order jpg, jpeg, png.
                                val imageUrl = when {
                                    item.contains("jpg") -> {
                                        item.substring(indexOfHttp, item.indexOf("jpg", indexOfHttp) + 3)
                                    }
                                    item.contains("jpeg") -> {
                                        item.substring(indexOfHttp, item.indexOf("jpeg", indexOfHttp) + 4)
                                    }
                                    item.contains("png") -> {
                                        item.substring(indexOfHttp, item.indexOf("png", indexOfHttp) + 3)
                                    }
                                    else -> null
                                }
                                // A piece with none of the known extensions also keeps the
                                // original component whole and drops the partial split.
                                if (imageUrl == null) {
                                    newComponents.add(component)
                                    return@forEach
                                }
                                actualComponents.add(
                                    NewsArticleComponent(type = IMAGE, value = imageUrl)
                                )
                                val followingString = item.substringAfter("/>").trim()

                                actualComponents.add(
                                    NewsArticleComponent(type = HTML, value = followingString)
                                )
                            } else {
                                newComponents.add(component)
                                return@forEach
                            }

                        }
                        newComponents.addAll(actualComponents)
                    } else {
                        newComponents.add(component)
                    }
                }
                else -> newComponents.add(component)
            }
        }

        return newComponents
    }

    /**
     * Splits HTML components at separatedBy, a YouTube link prefix ending in watch?v=, so the
     * YOUTUBE value is the text up to the next quote. Each piece must contain a quote and the
     * closure, otherwise the component stays whole. The leading text is trimmed as in the tweet
     * pass.
     */
    private fun insertYouTubeComponents(
        components: List<NewsArticleComponent>,
        separatedBy: String,
        closure: String
    ): List<NewsArticleComponent> {
        val newComponents = mutableListOf<NewsArticleComponent>()
        components.forEach { component ->

            when (component.type) {
                HTML -> {
                    val html = component.value
                    val sections = html.split(separatedBy)

                    if (sections.size > 1) {
                        var precedingString = sections[0].trim()
                        if (precedingString.isNotEmpty()) {
                            if (precedingString.last().toString() == ">") {
                                if (precedingString.contains("<")) {
                                    val lastValue = precedingString.substringAfterLast("<")
                                    if (lastValue != "/p>") {
                                        precedingString = precedingString.substringBeforeLast("<")
                                    }
                                }
                            }
                        }

                        val actualComponents = mutableListOf<NewsArticleComponent>()

                        if (precedingString.isNotEmpty()) {
                            actualComponents.add(
                                NewsArticleComponent(type = HTML, value = precedingString)
                            )
                        }

                        for (i in 1 until sections.size) {
                            val item = sections[i]
                            if (item.contains("\"") && item.contains(closure)) {
                                val url = item.substringBefore("\"")
                                actualComponents.add(
                                    NewsArticleComponent(type = YOUTUBE, value = url)
                                )
                                // For a bare anchor the link text is kept: in abc">Watch this</a>
                                // more, the span from the first ">" to the first "<" is ">Watch
                                // this". Dropping its ">" and appending what follows </a> gives
                                // "Watch this more".
                                if (closure == "</a>" && item.contains("<") && item.contains(">")) {
                                    val inBetweenString = item.substring(item.indexOf(">"), item.indexOf("<"))
                                    val followingString = inBetweenString.drop(1) + item.substringAfter(closure)
                                    actualComponents.add(
                                        NewsArticleComponent(type = HTML, value = followingString)
                                    )
                                } else {
                                    // Other closures drop the embed markup through the first
                                    // closure and keep the rest untrimmed.
                                    val followingString = item.substringAfter(closure)
                                    actualComponents.add(
                                        NewsArticleComponent(type = HTML, value = followingString)
                                    )
                                }
                            } else {
                                newComponents.add(component)
                                return@forEach
                            }

                        }
                        newComponents.addAll(actualComponents)
                    } else {
                        newComponents.add(component)
                    }
                }
                else -> newComponents.add(component)
            }
        }

        return newComponents
    }
}
