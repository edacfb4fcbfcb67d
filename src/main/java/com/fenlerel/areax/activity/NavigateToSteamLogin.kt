/*
 * Function object that opens SteamLoginRoute through the NavHostController it was constructed
 * with, taking no arguments.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute

internal class NavigateToSteamLogin(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
       navController.navigate(SteamLoginRoute)
    }
}
