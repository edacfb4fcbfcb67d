/*
 * Deletes a custom list for the logged-in user. The user id comes from LoggedInUserRepository,
 * CustomListRepository does the delete, and the user repository is told only when the delete
 * succeeds.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class DeleteCustomListUseCase(
    private val user: LoggedInUserRepository,
    private val repository: CustomListRepository
) {

    suspend operator fun invoke(listId: String): Result<Any> {
        // With no logged-in user, the call fails with a bare Exception before the repository is
        // touched.
        val userId = user.user()?.id
            ?: return Result.failure(Exception())

        val result = repository
            .deleteList(listId, userId)

        // On failure, the user repository is left unchanged and the failed result is returned as
        // it is.
        if(result.isSuccess) {
            user.listDeleted(listId)
        }

        return result
    }
}
