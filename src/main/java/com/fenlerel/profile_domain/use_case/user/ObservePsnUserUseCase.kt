/*
 * Exposes the logged-in user's PSN account as LiveData taken unchanged from the logged-in user
 * repository; the emitted value may be null.
 */
package com.fenlerel.profile_domain.use_case.user

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.psn_domain.model.user.PSNUser

class ObservePsnUserUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(
    ): LiveData<PSNUser?> {
        return loggedInUserRepository.psnUserLive()
    }
}
