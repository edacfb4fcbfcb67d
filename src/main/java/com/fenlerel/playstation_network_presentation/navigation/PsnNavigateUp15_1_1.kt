/*
 * Calls navController.navigateUp when invoked and does not look at the Boolean that reports
 * whether it succeeded.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateUp15_1_1(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
