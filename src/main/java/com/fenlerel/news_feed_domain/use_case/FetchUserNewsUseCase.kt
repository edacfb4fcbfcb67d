/*
 * Fetches the logged-in user's grouped news by passing the current user's id and the injected
 * sorter to the news repository.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.UserNewsSorter

class FetchUserNewsUseCase(
    private val repository: NewsRepository,
    private val sorter: UserNewsSorter,
    private val user: LoggedInUserRepository,
) {

    suspend operator fun invoke(): Result<List<UserNewsGroup>> {
        // If there is no user or no id, an empty string is passed rather than stopping the call.
        val userId = user.user()?.id.orEmpty()
        return repository.fetchUserNews( userId, sorter)
    }
}
