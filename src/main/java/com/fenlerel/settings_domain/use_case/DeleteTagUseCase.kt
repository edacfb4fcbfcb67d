/*
 * Deletes a tag for the currently logged-in user through the tags repository.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.tags_domain.repository.ListTagsRepository

class DeleteTagUseCase(
    private val tagsRepository: ListTagsRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(tagId: String): Result<Any> {
        // The user id is read from the logged-in user repository at call time, and the
        // repository's result is returned as is.
        return tagsRepository.deleteTag(
            tagId,
            loggedInUserRepository.userId()
        )
    }
}
