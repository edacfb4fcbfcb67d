package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.store_presentation.navigation.ProSubscriptionRoute

/**
 * Navigates to the PRO subscription screen.
 *
 * @property navController Navigation controller hosting the nav graph.
 */
internal class ProSubscriptionNavigation(private val navController: NavHostController) : () -> Unit {
    /**
     * Unlike the onboarding variant, nothing is cleared first, so going back returns to the
     * current screen.
     */
    override fun invoke() {
        navController.navigate(ProSubscriptionRoute)
    }
}
