/*
 * Adds a nested graph at the NavRouteLanding route that opens on its one landing destination.
 * Navigation requests from that screen go through the shared controller.
 */
package com.fenlerel.onboarding_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.fenlerel.onboarding_presentation.LandingScreen

fun NavGraphBuilder.landing(
    navController: NavController,
    paddingValues: PaddingValues,
) = navigation(
    startDestination = LandingRoute.route,
    route = NavRouteLanding.route,
) {
    composable(LandingRoute.route) {
        // The screen names its target by route string, so that string must match a registered
        // destination.
        LandingScreen (
            onNavigate = { navController.navigate(it.route) }
        )
    }
}
