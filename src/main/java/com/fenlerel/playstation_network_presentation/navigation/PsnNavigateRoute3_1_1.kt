/*
 * Passes the route of the UIEvent.Navigate it receives to navController.navigate; no navigation
 * options or other event fields are used.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal class PsnNavigateRoute3_1_1(
    private val navController: NavController,
) : (UIEvent.Navigate) -> Unit {
    override fun invoke(it: UIEvent.Navigate) {
        navController.navigate(it.route)
    }
}
