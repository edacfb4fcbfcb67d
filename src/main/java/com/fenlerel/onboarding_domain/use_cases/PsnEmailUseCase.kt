/*
 * Returns the PSN email held in user preferences; invoke is not an operator.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.core_domain.domain.preferences.UserPreferences

class PsnEmailUseCase(private val userPreferences: UserPreferences) {
    fun invoke() = userPreferences.getPsnEmail()
}
