/*
 * Saves an extracted PSN email to user preferences with no checks and no return value.
 */
package com.fenlerel.playstation_network_domain.use_case.auth

import com.fenlerel.core_domain.domain.preferences.UserPreferences

class CacheExtractedEmailUseCase(
    private val userPreferences: UserPreferences
) {
    operator fun invoke(email: String) {
        userPreferences.setPsnEmail(email)
    }
}
