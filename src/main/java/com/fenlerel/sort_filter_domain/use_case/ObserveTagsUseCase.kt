/*
 * Exposes the logged-in user's tags as LiveData straight from the tags repository.
 */
package com.fenlerel.sort_filter_domain.use_case

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.tags_domain.repository.ListTagsRepository

class ObserveTagsUseCase(
    private val tagsRepository: ListTagsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    operator fun invoke(): LiveData<List<UserListTag>> {
        // The user id is read once per call, at the moment the LiveData is requested.
        return tagsRepository.liveTags(loggedInUserRepository.userId())
    }
}
