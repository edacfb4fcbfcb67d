/*
 * Exposes the logged-in user as nullable LiveData, passed through unchanged from the logged-in
 * user repository for observers to watch.
 */
package com.fenlerel.profile_domain.use_case.user

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class ObserveUserProfileUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(
    ): LiveData<User?> {
        return loggedInUserRepository.observableUser()
    }
}
