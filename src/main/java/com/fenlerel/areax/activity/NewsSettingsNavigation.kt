package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.settings_presentation.navigation.SettingsRoute

/**
 * Duplicate navigation helper for the main settings screen.
 *
 * @property navController Navigation controller driving route changes.
 */
internal class NewsSettingsNavigation(private val navController: NavHostController) : () -> Unit {
    /**
     * Same route as SettingsNavigation; keep both in step if the settings destination changes.
     */
    override fun invoke() {
        navController.navigate(route = SettingsRoute)
    }
}
