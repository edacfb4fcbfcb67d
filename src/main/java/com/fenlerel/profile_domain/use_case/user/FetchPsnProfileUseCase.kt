/*
 * Loads a PSN user by account id, mapping a failed Result to null.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.repository.PSNUserRepository

class FetchPsnProfileUseCase(
    private val repository: PSNUserRepository
) {
    suspend operator fun invoke(accountId: String): PSNUser? {

        val result = repository.fetchUser(
            accountId = accountId
        )

        // On failure the error itself is dropped, and only null reaches the caller.
        return if (result.exceptionOrNull() == null)
            result.getOrThrow()
        else
            null
    }
}
