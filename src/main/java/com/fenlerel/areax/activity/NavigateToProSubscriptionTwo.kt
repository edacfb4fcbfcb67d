/*
 * Function object that navigates to ProSubscriptionRoute, with the same effect as the other
 * numbered ProSubscription navigation classes.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.store_presentation.navigation.ProSubscriptionRoute

internal class NavigateToProSubscriptionTwo(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(ProSubscriptionRoute)
    }
}
