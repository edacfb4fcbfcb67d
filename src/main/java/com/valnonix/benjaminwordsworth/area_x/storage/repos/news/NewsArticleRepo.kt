/*
 * Caches news articles, user-news groups, reviews and videos in a local database through two DAOs,
 * and reads them back sorted into categories. Almost every method starts a fire-and-forget
 * coroutine on GlobalScope with Dispatchers.IO, so it returns before the database work finishes
 * and no order is kept between separate calls. Each cache method sets flags on the articles it
 * stores (userNews, isReview), and cachedNewsArticles reads those flags (plus isVideo) to route
 * every stored article back into its bucket. Per-item user statuses are kept in a separate DAO and
 * are read, written and pruned by age.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.news

import com.valnonix.benjaminwordsworth.area_x.engine.news.UserNewsGrouper
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRatings
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviews
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFranchiseLink
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsGameLink
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both DAOs default to the ones from Database, and either can be passed in instead.
 */
class NewsArticleRepo(
    private val dao: NewsArticleDao = Database.getNewsArticleDao(),
    private val statusDao: NewsItemUserStatusDao = Database.getNewsItemUserStatusDao()
) {
    fun cacheNewsArticles(articles: List<NewsFeedItem>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Articles are inserted before their game and franchise links in one coroutine; if an
            // insert throws, the later ones in that coroutine do not run.
            dao.insertArticles(articles.map { it.item })
            dao.insertGameLinks(articles.flatMap { it.gameLinks })
            dao.insertFranchiseLinks(articles.flatMap { it.franchiseLinks })
        }
    }

    fun clearNewsItemsNotIn(ids: List<String>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The same id list is passed to all three clears, so articles and both kinds of link
            // are pruned against one set of ids.
            dao.clearNotIn(ids)
            dao.clearGameLinksNotIn(ids)
            dao.clearFranchiseLinksNotIn(ids)
        }
    }

    fun cacheNewsGroups(groups: List<UserNewsGroup>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Setting userNews mutates the caller's article objects in place before storing them;
            // cachedNewsArticles uses this flag to send them to the user-news grouper.
            val articles = groups.flatMap { it.newsItems.map { newsItem ->
                newsItem.item.userNews = true
                newsItem.item
            } }
            val gameLinks = groups.flatMap { it.newsItems.flatMap { newsItem -> newsItem.gameLinks } }
            val franchiseLinks = groups.flatMap { it.newsItems.flatMap { newsItem -> newsItem.franchiseLinks } }

            // Each insert is skipped when its list is empty, for example when every group has no
            // news items.
            if (articles.isNotEmpty()) {
                dao.insertArticles(articles)
            }

            if (gameLinks.isNotEmpty()) {
                dao.insertGameLinks(gameLinks)
            }

            if (franchiseLinks.isNotEmpty()) {
                dao.insertFranchiseLinks(franchiseLinks)
            }
        }
    }

    fun cacheNewsReviews(reviews: List<NewsReviewItem>) {
        GlobalScope.launch(Dispatchers.IO) {
            val articles = mutableListOf<NewsArticle>()
            val gameLinks = mutableListOf<NewsGameLink>()
            val franchiseLinks = mutableListOf<NewsFranchiseLink>()

            reviews.forEach {
                val items = it.newsItems.map { newsItem -> newsItem.item }
                // The rating and release date belong to the whole review and are copied onto every
                // article in it.
                val rating = it.rating()
                val releaseDate = it.releaseDate?.date
                // These flags also mutate the caller's objects; isReview is checked first when
                // reading back, so a review article never lands in the user-news bucket.
                items.forEach { article ->
                    article.isReview = true
                    article.reviewScore = rating
                    article.gameReleaseDate = releaseDate
                }
                articles.addAll(items)

                // A game link with an empty id gets gameId followed by newsId, so gameId "g1" and
                // newsId "n9" give id "g1n9".
                val links = it.newsItems.flatMap { newsItem ->
                    newsItem.gameLinks.map { link ->
                        if (link.id.isEmpty()) link.id = link.gameId + link.newsId
                        link
                    }
                }
                gameLinks.addAll(links)

                // Franchise links get the same fallback id, built from franchiseId followed by
                // newsId.
                val franchises = it.newsItems.flatMap { newsItem ->
                    newsItem.franchiseLinks.map { link ->
                        if (link.id.isEmpty()) link.id = link.franchiseId + link.newsId
                        link
                    }
                }
                franchiseLinks.addAll(franchises)
            }

            if (articles.isNotEmpty()) {
                dao.insertArticles(articles)
            }

            if (gameLinks.isNotEmpty()) {
                dao.insertGameLinks(gameLinks)
            }

            if (franchiseLinks.isNotEmpty()) {
                dao.insertFranchiseLinks(franchiseLinks)
            }
        }
    }

    fun cacheNewsVideos(videos: List<GameVideoNewsItem>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Videos are stored as articles and turned back into videos by toVideo when read,
            // based on the isVideo flag.
            dao.insertArticles(videos.map { it.toNewsArticle() })
        }
    }

    fun cachedNewsArticles(userNewsGrouper: UserNewsGrouper, handler: (newsItems: NewsCacheCollection) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val statuses = statusDao.allStatuses()
            val allArticles = dao.allArticles()
            val newsItems = mutableListOf<NewsFeedItem>()
            val ratings = mutableListOf<GameRatings>()
            val releaseDates = mutableListOf<GameReleaseDate>()
            val reviews = mutableListOf<NewsFeedItem>()
            val userNews = mutableListOf<NewsFeedItem>()
            val videos = mutableListOf<GameVideoNewsItem>()

            // Routing order is isReview, then userNews, then isVideo, else plain news; each
            // article goes into exactly one bucket.
            allArticles.forEach {
                if (it.item.isReview) {
                    // Only the first review with a score above zero is kept for each gameId, in
                    // DAO order: reviews of game "a" scored 80 then 90 keep only 80. A null gameId
                    // is stored as "".
                    if (it.item.reviewScore > 0 && ratings.none { rating -> rating.gameId == it.item.gameId }) ratings.add(GameRatings(it.item.gameId ?: "", it.item.reviewScore))

                    val gameReleaseDate = it.item.gameReleaseDate
                    // Release dates are not deduplicated: every review with a non-empty date adds
                    // one entry, with platform ALL and territory ANY.
                    if (!gameReleaseDate.isNullOrEmpty()) releaseDates.add(GameReleaseDate("", it.item.gameId ?: "", PlatformType.ALL, gameReleaseDate, Territory.ANY, 0.0, null))

                    reviews.add(it)
                } else if (it.item.userNews) {
                    userNews.add(it)
                } else if (it.item.isVideo) {
                    videos.add(it.toVideo())
                } else {
                    newsItems.add(it)
                }
            }

            val grouped = userNewsGrouper.groupNewsItems(userNews)
            val sortedReviews = NewsReviews(ratings, releaseDates, reviews)

            // Grouping happens on the IO coroutine; only the handler call is moved to the main
            // dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                handler(NewsCacheCollection(newsItems, grouped, sortedReviews, videos, statuses))
            }
        }
    }

    fun insertStatus(status: NewsItemUserStatus) {
        GlobalScope.launch(Dispatchers.IO) {
            statusDao.insert(status)
        }
    }

    fun insertStatuses(statuses: List<NewsItemUserStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            statusDao.insertStatuses(statuses)
        }
    }

    fun statuses(handler: (statuses: List<NewsItemUserStatus>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // This handler runs on the IO dispatcher, not the main one as in cachedNewsArticles.
            handler(statusDao.allStatuses())
        }
    }

    suspend fun statuses(newsIds: List<String>): List<NewsItemUserStatus> {
        // Ids are deduplicated, then queried in chunks of at most 250, so 600 distinct ids make
        // three queries of 250, 250 and 100.
        val ids = newsIds.distinct()
        val filtered = mutableListOf<NewsItemUserStatus>()

        ids.chunked(250).forEach {
            filtered.addAll(statusDao.statusesWithNewsIds(it))
        }

        return filtered
    }

    fun clearOldStatuses() {
        GlobalScope.launch(Dispatchers.IO) {
            // The cutoff is the current time minus 70 days, in epoch milliseconds as a Double,
            // which is passed to clearStatusesOlderThan.
            val dateMaxTimeOut = Calendar.getInstance()
            dateMaxTimeOut.add(Calendar.DAY_OF_YEAR, -70)
            val maxTimeoutInDouble = dateMaxTimeOut.time.time.toDouble()
            statusDao.clearStatusesOlderThan(maxTimeoutInDouble)
        }
    }
}
