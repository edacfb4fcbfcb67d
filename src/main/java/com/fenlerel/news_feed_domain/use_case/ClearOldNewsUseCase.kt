/*
 * Asks the repository to clear news items whose ids are not in the given list.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.news_domain.repository.NewsRepository

class ClearOldNewsUseCase(private val repository: NewsRepository) {

    suspend operator fun invoke(ids: List<String>) {
        repository.clearNewsItemsNotIn(ids)
    }
}
