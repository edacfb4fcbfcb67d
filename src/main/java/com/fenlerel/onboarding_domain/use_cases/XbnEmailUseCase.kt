/*
 * Returns the XBN email stored in user preferences, or null when getXbnEmail returns null.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.core_domain.domain.preferences.UserPreferences

class XbnEmailUseCase(
    private val userPreferences: UserPreferences,
){
    operator fun invoke(): String? {
        return userPreferences.getXbnEmail()
    }
}
