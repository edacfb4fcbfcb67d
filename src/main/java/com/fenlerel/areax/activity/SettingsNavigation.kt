package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.settings_presentation.navigation.SettingsRoute

/**
 * Navigates to the main settings route.
 *
 * @property navController Navigation controller driving route changes.
 */
internal class SettingsNavigation(private val navController: NavHostController) : () -> Unit {
    /**
     * A plain push of the settings route; no back stack entries are removed.
     */
    override fun invoke() {
        navController.navigate(route = SettingsRoute)
    }
}
