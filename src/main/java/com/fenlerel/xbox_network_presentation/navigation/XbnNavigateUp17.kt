/*
 * Returns a callback that goes up one level through NavController.navigateUp.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnNavigateUp17(
    navController: NavController
): () -> Unit = { navController.navigateUp() }
