/*
 * Returns the logged-in user's cached tags once, as a suspending read rather than an observable
 * stream.
 */
package com.fenlerel.sort_filter_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.tags_domain.repository.ListTagsRepository

class TagsUseCase(
    private val tagsRepository: ListTagsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(): List<UserListTag> {
        // The user id is looked up on every call.
        return tagsRepository.cachedTags(loggedInUserRepository.userId())
    }
}
