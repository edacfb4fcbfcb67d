/*
 * Adapts NavController.navigateUp into a plain () -> Unit callback.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController

internal class NavigateUpFromScreen(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // The Boolean that navigateUp returns is ignored.
        navController.navigateUp()
    }
}
