/*
 * Fetches news articles, reviews and per-user news from AreaXApi, maps the responses into domain
 * items, and writes part of each result to local storage through NewsCache. It also rebuilds a
 * news collection from those stored rows. The suspend fetch methods all return Result: a
 * non-successful response, a null body or an empty mapped list becomes a failure with a bare
 * Exception, and any thrown exception is caught and wrapped. cachedNews does not return its data;
 * it reads storage on a background coroutine and passes the grouped results to two callbacks.
 */
package com.fenlerel.news_data.repository

import com.fenlerel.core_networking.dto.request.areax.news.ReqNewsArticles
import com.fenlerel.core_networking.dto.request.areax.news.ReqNewsReviews
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_storage.dao.news.NewsArticleDao
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao
import com.fenlerel.game_domain.model.game.EarlyAccessProgram
import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.news_data.mapper.toNewsFeedItem
import com.fenlerel.news_data.mapper.toNewsFeedItems
import com.fenlerel.news_data.mapper.toReviews
import com.fenlerel.news_data.mapper.toStatus
import com.fenlerel.news_data.mapper.toVideo
import com.fenlerel.news_domain.model.NewsCollection
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsPublisher
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.NewsReviewsSorter
import com.fenlerel.news_domain.util.UserNewsSorter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsRepositoryImpl(
    private val api: AreaXApi,
    private val dao: NewsArticleDao,
    private val statusDao: NewsItemUserStatusDao
) : NewsRepository {

    /**
     * Built on the same two DAOs the repository reads directly, so rows written by the fetch
     * methods are the rows cachedNews and statuses later read.
     */
    private val newsCache = NewsCache(dao, statusDao)

    override suspend fun fetchNews(
        pageSize: Int,
        direction: Int,
        currentTimestamp: Long,
        hiddenItems: List<Int>,
        cacheNews: Boolean
    ): Result<List<NewsFeedItem>> {
        return try {
            val response = api.getNews(
                ReqNewsArticles(
                    pageSize = pageSize,
                    direction = direction,
                    currentTimestamp = currentTimestamp,
                    hiddenItems = hiddenItems,
                    allNews = true
                )
            )
            val news = response.body()?.toNewsFeedItems(userNews = false, isReview = false)
            // An empty list is reported as a failure just like an HTTP error, so callers get no
            // way to tell "no articles" apart from a failed call, and nothing is cached in either
            // case.
            if (!response.isSuccessful || news.isNullOrEmpty()) {
                Result.failure(Exception())
            } else {
                // Caching runs only after a successful, non-empty page and only when the caller
                // asks; unlike reviews and user news, the whole page is stored.
                if (cacheNews) newsCache.cacheNewsItems(news)
                Result.success(news)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchReviews(
        timestamp: Long,
        hiddenItems: List<Int>,
        sorter: NewsReviewsSorter
    ): Result<List<NewsReviewItem>> {
        return try {
            val response = api.getReviews(
                ReqNewsReviews(
                    timestamp = timestamp,
                    hiddenItems = hiddenItems,
                    allNews = true
                )
            )
            val reviews = response.body()?.toReviews(sorter)
            if (!response.isSuccessful || reviews.isNullOrEmpty()) {
                Result.failure(Exception())
            } else {
                // Only the first five reviews, in the order toReviews returned them with the
                // sorter, are stored; with 12 reviews, 5 are cached and all 12 are returned.
                val cacheReviews = reviews.take(5)
                newsCache.cacheNewsReviews(cacheReviews)
                Result.success(reviews)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchUserNews(
        userId: String,
        sorter: UserNewsSorter
    ): Result<List<UserNewsGroup>> {
        return try {
            val response = api.userNews(userId = userId)
            val news = response.body()?.toNewsFeedItems(userNews = true, isReview = false)
            if (!response.isSuccessful || news.isNullOrEmpty()) {
                Result.failure(Exception())
            } else {
                // Grouping happens before take(5), so the cache keeps the first five groups, not
                // five articles.
                val newsGroups = sorter.sortUserNews(news)
                val cachedGroups = newsGroups.take(5)
                newsCache.cacheNewsGroups(cachedGroups)
                Result.success(newsGroups)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun cachedNews(
        reviewsSorter: NewsReviewsSorter,
        userNewsSorter: UserNewsSorter,
        hiddenItems: List<Int>,
        newsHandler: (NewsCollection) -> Unit,
        userNewsHandler: (List<UserNewsGroup>) -> Unit
    ) {
        // GlobalScope ties this work to no caller lifecycle, and both handlers are invoked on a
        // Dispatchers.IO thread, so any UI work inside them has to switch threads itself.
        GlobalScope.launch(Dispatchers.IO) {
            val statuses = statusDao.allStatuses()
            // The NONE publisher value is removed from the hidden list, so articles carrying that
            // publisher value are never filtered out here.
            val hiddenPublishers = hiddenItems.filter { it != NewsPublisher.NONE.value }
            // Articles with a blank id are dropped before sorting into buckets.
            val articles = dao.allArticles().filter {
                it.item.id.isNotBlank() && !hiddenPublishers.contains(it.item.publisher)
            }
            val news = mutableListOf<NewsFeedItem>()
            val userNews = mutableListOf<NewsFeedItem>()
            val reviewRatings = mutableListOf<GameRating>()
            val reviewReleaseDates = mutableListOf<GameReleaseDate>()
            val reviewArticles = mutableListOf<NewsFeedItem>()
            val videos = mutableListOf<GameVideo>()
            // Each article goes into exactly one bucket, checked in this order: an article flagged
            // as a review is treated as a review even if it is also flagged as user news or video.
            articles.forEach {
                if (it.item.isReview) {
                    // Keeps only the first positive score seen per gameId in allArticles order;
                    // scores 8 then 9 for the same game yield one rating of 8, and a score of 0
                    // adds no rating.
                    if (it.item.reviewScore > 0 && !reviewRatings.any { r -> r.gameId == it.item.gameId }) {
                        reviewRatings.add(
                            GameRating(
                                gameId = it.item.gameId ?: "",
                                platform = Platform.ALL,
                                rating = it.item.reviewScore
                            )
                        )
                    }
                    // Release dates are not de-duplicated by game, unlike ratings, and their id
                    // and timestamp are fixed constants rather than values read from the article.
                    if (!it.item.gameReleaseDate.isNullOrEmpty()) {
                        val gameRelease = GameReleaseDate(
                            id = "",
                            gameId = it.item.gameId ?: "",
                            platform = Platform.ALL,
                            date = it.item.gameReleaseDate!!,
                            territory = Territory.ANY,
                            timestamp = 0.0,
                            earlyAccessProgram = EarlyAccessProgram.NONE

                        )
                        reviewReleaseDates.add(gameRelease)
                    }
                    reviewArticles.add(it.toNewsFeedItem())
                } else if (it.item.userNews) {
                    userNews.add(it.toNewsFeedItem())
                } else if (it.item.isVideo) {
                    videos.add(it.item.toVideo())
                } else {
                    news.add(it.toNewsFeedItem())
                }
            }
            // Only plain news is de-duplicated by article id; reviews, videos and user news keep
            // any repeats.
            val allNews = news.distinctBy { a -> a.article.id }
            val reviews = reviewsSorter.sortReviews(
                newsArticles = reviewArticles,
                gameReleases = reviewReleaseDates,
                ratings = reviewRatings
            )
            // newsHandler runs once, before userNewsHandler, on the same coroutine.
            newsHandler(NewsCollection(
                news = allNews,
                reviews = reviews,
                videos = videos,
                userStatuses = statuses.map { it.toStatus() }
            ))
            userNewsHandler(userNewsSorter.sortUserNews(userNews))
        }
    }

    /**
     * The same id list prunes article rows and their game and franchise link rows, so every table
     * keeps only items whose ids are in the list.
     */
    override suspend fun clearNewsItemsNotIn(ids: List<String>) {
        dao.clearNotIn(ids)
        dao.clearGameLinksNotIn(ids)
        dao.clearFranchiseLinksNotIn(ids)
    }

    override suspend fun statuses(newsIds: List<String>): List<NewsItemUserStatus> {
        val allStatuses = mutableListOf<NewsItemUserStatus>()
        // Duplicate ids are removed, and the rest are queried in batches of 250; for example, 600
        // ids produce queries of 250, 250 and 100, with the results appended in that order.
        newsIds.distinct().chunked(250).forEach { idsChunk ->
            val statuses = statusDao.statusesWithNewsIds(idsChunk)
            allStatuses.addAll(statuses.map { it.toStatus() })
        }
        return allStatuses
    }

    override suspend fun cacheVideos(videos: List<GameVideo>) {
        // An empty list skips the cache call entirely; otherwise only the first five videos are
        // stored.
        if (videos.isNotEmpty()) newsCache.cacheVideos(videos.take(5))
    }
}
