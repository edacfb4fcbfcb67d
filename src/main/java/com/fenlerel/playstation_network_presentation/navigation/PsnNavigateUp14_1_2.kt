/*
 * Performs navController.navigateUp on each call and drops the Boolean saying whether it moved
 * anywhere.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateUp14_1_2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
