/*
 * Triggers navController.navigateUp on each call and discards the Boolean it returns, so a failed
 * attempt goes unnoticed.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateUp12_1_2(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
