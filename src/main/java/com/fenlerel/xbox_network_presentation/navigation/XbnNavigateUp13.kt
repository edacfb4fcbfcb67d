/*
 * Returns a callback with no arguments that calls NavController.navigateUp on each call.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnNavigateUp13(
    navController: NavController
): () -> Unit = { navController.navigateUp() }
