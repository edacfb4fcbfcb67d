/*
 * Deletes a user account through the user repository and logs the user out once deletion succeeds.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType

class DeleteAccountUseCase(
    private val userRepository: AreaXUserRepository,
    private val logoutHandler: LogoutHandler
) {

    suspend operator fun invoke(
        userId: String,
        password: String,
        googleToken: String,
        appleToken: String
    ): Result<Any> {
        // All four credential values are passed on unchanged. Only a successful deletion triggers
        // logout, with reason ACCOUNT_DELETED, and then an empty-string success is returned. A
        // failure is returned with its original exception and no logout happens.
        return userRepository.deleteUser(
            userId,
            password,
            googleToken,
            appleToken
        ).fold(
            onSuccess = {
                logoutHandler.logout(LogoutServiceType.AREAX, LogoutReason.ACCOUNT_DELETED)
                Result.success("")
            },
            onFailure = { Result.failure(it) }
        )
    }
}
