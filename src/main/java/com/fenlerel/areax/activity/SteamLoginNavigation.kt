package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute

/**
 * Navigates to the Steam login screen.
 *
 * @property navController Navigation controller handling the transition.
 */
internal class SteamLoginNavigation(private val navController: NavHostController) : () -> Unit {
    /**
     * Pushes the login screen without popping anything, so going back returns to the caller.
     */
    override fun invoke() {
        navController.navigate(route = SteamLoginRoute)
    }
}
