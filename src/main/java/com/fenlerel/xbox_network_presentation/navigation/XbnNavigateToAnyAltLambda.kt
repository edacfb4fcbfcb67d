/*
 * Hands any route object, such as XBNProfileRoute, straight to the held NavController's navigate.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal class XbnNavigateToAnyAltLambda(
    private val navController: NavController
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        navController.navigate(p1)
    }

}
