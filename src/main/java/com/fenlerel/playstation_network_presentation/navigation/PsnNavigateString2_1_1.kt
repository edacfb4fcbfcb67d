/*
 * Forwards its Any argument directly to navController.navigate as the destination and adds no
 * navigation options.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateString2_1_1(
    private val navController: NavController,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        navController.navigate(it)
    }
}
