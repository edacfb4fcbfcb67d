/*
 * Forwards each UIEvent.Navigate to navController.navigate, using only its route and no navigation
 * options.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal class PsnNavigateRoute5_1_1(
    private val navController: NavController,
) : (UIEvent.Navigate) -> Unit {
    override fun invoke(it: UIEvent.Navigate) {
        navController.navigate(it.route)
    }
}
