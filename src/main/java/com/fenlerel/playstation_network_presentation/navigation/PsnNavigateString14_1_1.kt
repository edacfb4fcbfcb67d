/*
 * Passes whatever object it is given to navController.navigate as the target, unchecked and with
 * no options.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateString14_1_1(
    private val navController: NavController,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        navController.navigate(it)
    }
}
