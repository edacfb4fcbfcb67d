/*
 * Handles a UIEvent.Navigate by passing only its route to navController.navigate, with no
 * navigation options added.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal class PsnNavigateRoute13_1_1(
    private val navController: NavController,
) : (UIEvent.Navigate) -> Unit {
    override fun invoke(it: UIEvent.Navigate) {
        navController.navigate(it.route)
    }
}
