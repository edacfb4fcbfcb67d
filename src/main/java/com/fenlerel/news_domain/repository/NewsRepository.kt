/*
 * Declares the news data source, which fetches news, reviews and per-user groups as Result values.
 * Cached news comes back through callbacks, and sorter objects passed in set the order of reviews
 * and user groups.
 */
package com.fenlerel.news_domain.repository

import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.news_domain.model.NewsCollection
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.util.NewsReviewsSorter
import com.fenlerel.news_domain.util.UserNewsSorter

interface NewsRepository {
    suspend fun fetchNews(
        pageSize: Int,
        direction: Int,
        currentTimestamp: Long,
        hiddenItems: List<Int>,
        cacheNews: Boolean
    ): Result<List<NewsFeedItem>>

    /**
     * The ids passed in are the ones to keep.
     */
    suspend fun clearNewsItemsNotIn(ids: List<String>)

    /**
     * This function does not suspend. It hands results to two handlers, one for the news
     * collection and one for user groups, instead of returning them.
     */
    fun cachedNews(
        reviewsSorter: NewsReviewsSorter,
        userNewsSorter: UserNewsSorter,
        hiddenItems: List<Int>,
        newsHandler: (NewsCollection) -> Unit,
        userNewsHandler: (List<UserNewsGroup>) -> Unit
    )

    suspend fun statuses(newsIds: List<String>): List<NewsItemUserStatus>

    suspend fun cacheVideos(videos: List<GameVideo>)

    suspend fun fetchReviews(
        timestamp: Long,
        hiddenItems: List<Int>,
        sorter: NewsReviewsSorter
    ): Result<List<NewsReviewItem>>

    suspend fun fetchUserNews(userId: String, sorter: UserNewsSorter): Result<List<UserNewsGroup>>
}
