/*
 * Registers the connections destination, keyed by ConnectionsRoute. Navigation requests from
 * ConnectionsScreen go to the shared NavController by route, while profile requests go to the
 * caller's callback.
 */
package com.fenlerel.connections_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenlerel.connections_presentation.connections.ConnectionsScreen

fun NavGraphBuilder.connections(
    navController: NavController,
    paddingValues: PaddingValues,
    onShowProfile: (String?) -> Unit
) {
    composable<ConnectionsRoute> {
        ConnectionsScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onShowProfile = onShowProfile
        )
    }
}
