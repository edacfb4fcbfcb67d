/*
 * Function object that takes no arguments and asks the NavHostController it was built with for
 * ProfileLayoutSettingsRoute on every call.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.settings_presentation.navigation.ProfileLayoutSettingsRoute

/**
 * Navigates to the [ProfileLayoutSettingsRoute] via [NavHostController]
 */
internal class NavigateToProfileLayoutSettings(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(ProfileLayoutSettingsRoute)
    }
}
