/*
 * Exposes the logged-in user's premium tier as LiveData taken directly from the logged-in user
 * repository, so observers receive tier updates.
 */
package com.fenlerel.profile_domain.use_case.user

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class ObservePremiumTierUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(
    ): LiveData<PremiumTier> {
        return loggedInUserRepository.premiumTierLive()
    }
}
