/*
 * Hands the given email string straight to the user preferences, storing it as the XBN email
 * without checks.
 */
package com.fenlerel.xbox_network_domain.use_case.auth

import com.fenlerel.core_domain.domain.preferences.UserPreferences

class CacheExtractedEmailUseCase(
    private val userPreferences: UserPreferences
) {
    operator fun invoke(email: String) {
        userPreferences.setXbnEmail(email)
    }
}
