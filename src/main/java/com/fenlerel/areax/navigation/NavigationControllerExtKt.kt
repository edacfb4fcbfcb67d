/*
 * Extension functions on the navigation controller: they move between the landing and tab routes
 * while clearing the one being left, and they switch tabs while saving and restoring each tab's
 * back stack.
 */
package com.fenlerel.areax.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.fenlerel.areax.navigation.graph.NavRouteTab
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.navigation.NavRoute
import com.fenlerel.onboarding_presentation.navigation.NavRouteLanding

fun NavController.navigate(event: UIEvent.Navigate) {
    this.navigate(route = event.route)
}

fun NavHostController.clearOnboardingAndNavigateToProfile() {
    navigate(NavRouteTab.route) {
        // Because the pop is inclusive, the landing entry itself is removed, so Back cannot return
        // to onboarding.
        popUpTo(NavRouteLanding.route) {
            inclusive = true
        }
        launchSingleTop = true
    }
}

fun NavHostController.clearLoggedInStackAndNavigateToLanding() {
    navigate(NavRouteLanding.route) {
        popUpTo(NavRouteTab.route) {
            inclusive = true
        }
        launchSingleTop = true
    }
}

fun NavHostController.navigateToTab(
    route: NavRoute
) {
    navigate(route.route) {
        // Each tab's stack is saved here, so restoreState can bring back the chosen tab's earlier
        // stack.
        popUpTo(NavRouteTab.route) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
