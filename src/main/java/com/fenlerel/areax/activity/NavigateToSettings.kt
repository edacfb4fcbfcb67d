/*
 * Function object that takes no arguments and asks the NavHostController it was built with for
 * SettingsRoute on every call.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.settings_presentation.navigation.SettingsRoute

/**
 * Navigates to the [SettingsRoute] via [NavHostController]
 */
internal class NavigateToSettings(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(SettingsRoute)
    }
}
