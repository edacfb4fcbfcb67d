/*
 * Calls navController.navigateUp and ignores its Boolean result, so the caller cannot tell whether
 * navigation happened.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateUp13_1_2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
