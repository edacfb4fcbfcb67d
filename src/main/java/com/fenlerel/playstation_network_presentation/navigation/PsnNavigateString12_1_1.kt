/*
 * Hands any object it receives straight to navController.navigate as the destination, without
 * checking its type first.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController

internal class PsnNavigateString12_1_1(
    private val navController: NavController,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        navController.navigate(it)
    }
}
