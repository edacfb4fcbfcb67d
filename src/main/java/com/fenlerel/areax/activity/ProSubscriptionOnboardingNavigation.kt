package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax.navigation.clearOnboardingAndNavigateToProfile
import com.fenlerel.store_presentation.navigation.ProSubscriptionRoute

/**
 * Clears the onboarding screens, goes to the profile and then opens the PRO subscription screen.
 *
 * @property navController Navigation controller handling transitions.
 */
internal class ProSubscriptionOnboardingNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Clearing runs first so the subscription screen lands on top; swapping the calls would
        // leave the profile above it.
        navController.clearOnboardingAndNavigateToProfile()
        navController.navigate(route = ProSubscriptionRoute)
    }
}
