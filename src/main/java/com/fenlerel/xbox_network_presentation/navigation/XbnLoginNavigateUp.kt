/*
 * Returns a callback that calls NavController.navigateUp and discards its Boolean result.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnLoginNavigateUp(
    navController: NavController
): () -> Unit = { navController.navigateUp() }
