/*
 * Hands the object it receives, of any type, unchanged to navController.navigate as the
 * destination.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateString6_1(
    private val navController: NavController,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        navController.navigate(it)
    }
}
