/*
 * Function object that opens XBNLoginRoute; it has the same effect as NavigateToXboxLogin.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute

internal class XboxLoginNavigation(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(XBNLoginRoute)
    }
}
