/*
 * Fetches news feed items by passing the page size, direction, timestamp, hidden items and caching
 * flag unchanged to the repository and returning its Result as is.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.repository.NewsRepository

class FetchNewsUseCase(private val repository: NewsRepository) {

    suspend operator fun invoke(
        pageSize: Int,
        direction: Int,
        timestamp: Long,
        hiddenItems: List<Int>,
        cacheNews: Boolean
    ): Result<List<NewsFeedItem>> {
        return repository.fetchNews(pageSize, direction, timestamp, hiddenItems, cacheNews)
    }
}
