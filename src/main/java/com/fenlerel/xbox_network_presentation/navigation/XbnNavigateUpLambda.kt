/*
 * Zero-argument callback that calls navigateUp on the held NavController, for up or back actions.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal class XbnNavigateUpLambda(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }

}
