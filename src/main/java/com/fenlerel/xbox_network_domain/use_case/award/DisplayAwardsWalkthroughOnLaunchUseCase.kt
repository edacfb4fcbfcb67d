/*
 * Decides whether to show the awards walkthrough at launch: true only when preferences report the
 * user has not seen it yet.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.core_domain.domain.preferences.UserPreferences

class DisplayAwardsWalkthroughOnLaunchUseCase(
    private val userPreferences: UserPreferences
) {
    operator fun invoke(): Boolean {
        return userPreferences.hasUserSeenXbnAwardsWalkthrough().not()
    }
}
