/*
 * Adapts a NavController into a handler for UIEvent.Navigate, navigating to each event's route
 * string as it arrives.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal class XbnNavigateRouteLambda(
    private val navController: NavController
) : Function1<UIEvent.Navigate, Unit> {
    override fun invoke(p1: UIEvent.Navigate) {
        navController.navigate(p1.route)
    }

}
