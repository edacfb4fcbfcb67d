/*
 * Returns a callback with no arguments that always navigates to XBNAwardsShareRoute.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnNavigateToAwardsShare14(
    navController: NavController
): () -> Unit = { navController.navigate(XBNAwardsShareRoute) }
