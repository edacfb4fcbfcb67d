package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute

/**
 * Delegate to navigate to the [PSNLoginRoute] via [NavHostController]
 */
internal class NavigateToPsnLogin(
    private val navController: NavHostController
): () -> Unit {
    /**
     * Opens the PSN login screen. This is the same target as PsnLoginNavigation.
     */
    override fun invoke() {
        navController.navigate(PSNLoginRoute)
    }
}
