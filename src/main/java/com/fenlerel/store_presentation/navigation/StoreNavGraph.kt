/*
 * Registers the Pro paywall screen under ProSubscriptionRoute in the caller's navigation graph,
 * passing the host's padding and snackbar state straight through.
 */
package com.fenlerel.store_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenlerel.store_presentation.pro.ProSubscriptionPayWallScreen

fun NavGraphBuilder.store(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState
) {
    composable<ProSubscriptionRoute> {
        // onFinish calls navigateUp, so leaving the paywall returns to whichever destination
        // opened it.
        ProSubscriptionPayWallScreen(
            paddingValues = paddingValues,
            snackbarHostState = snackbarHostState,
            onFinish = { navController.navigateUp() }
        )
    }
}
