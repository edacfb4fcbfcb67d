package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute

/**
 * Delegate to navigate to the [XBNLoginRoute] via [NavHostController]
 */
internal class NavigateToXboxLogin(
    private val navController: NavHostController
): () -> Unit {
    /**
     * Opens the Xbox login screen. This is the same target as XboxLoginNavigation.
     */
    override fun invoke() {
        navController.navigate(XBNLoginRoute)
    }
}
