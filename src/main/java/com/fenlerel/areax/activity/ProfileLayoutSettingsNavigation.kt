package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.settings_presentation.navigation.ProfileLayoutSettingsRoute

/**
 * Navigates to profile-specific layout settings.
 *
 * @property navController Navigation controller that handles route changes.
 */
internal class ProfileLayoutSettingsNavigation(
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Opens layout settings directly, without going through the main settings screen first.
     */
    override fun invoke() {
        navController.navigate(route = ProfileLayoutSettingsRoute)
    }
}
