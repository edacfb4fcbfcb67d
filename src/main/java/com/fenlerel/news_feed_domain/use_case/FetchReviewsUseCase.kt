/*
 * Fetches news review items through the repository. It passes the timestamp, the hidden item ids
 * and the caller-chosen reviews sorter by name, and returns the repository's Result unchanged.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.NewsReviewsSorter

class FetchReviewsUseCase(private val repository: NewsRepository) {

    suspend operator fun invoke(
        timestamp: Long,
        hiddenItems: List<Int>,
        sorter: NewsReviewsSorter
    ): Result<List<NewsReviewItem>> {
        return repository.fetchReviews(
            timestamp = timestamp,
            hiddenItems = hiddenItems,
            sorter = sorter
        )
    }
}
