/*
 * Function object that opens PSNLoginRoute; it has the same effect as NavigateToPsnLogin.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute

internal class PsnLoginNavigation(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.navigate(PSNLoginRoute)
    }
}
