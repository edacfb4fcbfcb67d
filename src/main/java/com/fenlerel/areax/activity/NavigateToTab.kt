package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax.navigation.navigateToTab
import com.fenlerel.core_ui.navigation.NavRoute

/**
 * Delegate that switches the bottom bar to the given tab via [NavHostController]
 */
internal class NavigateToTab(
    private val navController: NavHostController
): (NavRoute) -> Unit {
    override fun invoke(route: NavRoute) {
        navController.navigateToTab(route)
    }
}
