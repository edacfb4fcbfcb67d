/*
 * Loads cached news through the repository and delivers the results to two callbacks instead of
 * returning them: one for the news collection and one for user news groups. The user's hidden news
 * items are read from settings on every call, so a change to them takes effect on the next load.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.news_domain.model.NewsCollection
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.NewsReviewsSorter
import com.fenlerel.news_domain.util.UserNewsSorter

class CachedNewsUseCase(
    private val repository: NewsRepository,
    private val userNewsSorter: UserNewsSorter,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(
        reviewsSorter: NewsReviewsSorter,
        newsHandler: (NewsCollection) -> Unit,
        userNewsHandler: (List<UserNewsGroup>) -> Unit
    ) {
        repository.cachedNews(
            reviewsSorter,
            userNewsSorter,
            loggedInUserRepository.settings().displaySettings.hiddenNewsItems,
            newsHandler,
            userNewsHandler
        )
    }
}
