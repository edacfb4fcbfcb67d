/*
 * Exposes the logged-in user's XBN account as nullable LiveData, passed through unchanged from the
 * logged-in user repository for observers.
 */
package com.fenlerel.profile_domain.use_case.user

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.xbn_domain.model.user.XBNUser

class ObserveXbnUserUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(
    ): LiveData<XBNUser?> {
        return loggedInUserRepository.xbnUserLive()
    }
}
