package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.store_presentation.navigation.ProSubscriptionRoute

/**
 * Delegate that navigates up, then to the [ProSubscriptionRoute] via [NavHostController]
 */
internal class NavigateUpToProSubscription(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        // Goes up first, so ProSubscriptionRoute replaces the current screen. The navigate call
        // still runs if navigateUp returns false.
        navController.navigateUp()
        navController.navigate(ProSubscriptionRoute)
    }
}
