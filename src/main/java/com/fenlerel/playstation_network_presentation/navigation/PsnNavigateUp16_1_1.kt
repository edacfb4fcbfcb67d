/*
 * Triggers navController.navigateUp each time it is invoked and discards the Boolean result, so
 * callers cannot see failures.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateUp16_1_1(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
