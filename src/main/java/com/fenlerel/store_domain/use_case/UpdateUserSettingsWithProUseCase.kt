/*
 * After a pro purchase, switches the logged-in user's profile header from standard to centered,
 * and writes the display settings back only when the header was standard.
 */
package com.fenlerel.store_domain.use_case

import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class UpdateUserSettingsWithProUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    suspend operator fun invoke() {
        val settings = loggedInUserRepository.settings()
        val displaySettings = settings.displaySettings
        // Any other header type is left as the user chose it, and nothing is saved.
        if (displaySettings.header != UserProfileHeaderType.STANDARD) {
            return
        }

        // The settings object is changed in place before it is passed to the update call.
        displaySettings.header = UserProfileHeaderType.CENTERED
        loggedInUserRepository.updateDisplaySettings(displaySettings)
    }
}
