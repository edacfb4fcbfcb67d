/*
 * Loads a user by id, pairs it with that user's settings and sets its premium tier from the
 * subscription status, returning both in a Result. A failed user fetch is the only case the code
 * turns into a failure Result; settings and tier always fall back to some value.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository

class FetchUserUseCase(
    private val userRepository: AreaXUserRepository,
    private val settingsRepository: SettingsRepository,
    private val purchaseRepository: PurchaseRepository
) {

    suspend operator fun invoke(userId: String): Result<Pair<AreaXUser, UserSettings>> {

        // A failed user fetch returns its own error at once, so settings and subscription status
        // are never queried for that id.
        val user = userRepository.fetch(userId).getOrElse {
            return Result.failure(it)
        }
        // Fall back to default settings for this user if fetching them fails
        val settings = settingsRepository.fetch(userId).getOrNull() ?: UserSettings(userId)
        // Only PRO maps to PRO; any other subscription status gives BASIC.
        val premiumTier = when (purchaseRepository.subscriptionStatus(userId)) {
            AreaXSubscription.PRO -> PremiumTier.PRO
            else -> PremiumTier.BASIC
        }
        // Mutates the fetched user in place, so this tier replaces whatever the repository set.
        user.premiumTier = premiumTier
        return Result.success(Pair(user, settings))
    }
}
