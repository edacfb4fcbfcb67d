/*
 * Marks in user preferences that the awards walkthrough has been seen; it takes no input and
 * returns nothing.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.core_domain.domain.preferences.UserPreferences

class SaveUserHasSeenAwardsWalkthroughUseCase(
    private val userPreferences: UserPreferences
) {
    operator fun invoke() {
        userPreferences.userHasSeenXbnAwardsWalkthrough()
    }
}
