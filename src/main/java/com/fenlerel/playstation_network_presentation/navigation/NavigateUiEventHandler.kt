/*
 * Handles Navigate UI events by sending the held NavController to each event's route, and can be
 * passed wherever a handler lambda is expected.
 */
package com.fenlerel.playstation_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

class NavigateUiEventHandler(private val navController: NavController) : (UIEvent.Navigate) -> Unit {
    override fun invoke(it: UIEvent.Navigate) {
        navController.navigate(it.route)
    }
}
