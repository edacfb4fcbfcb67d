/*
 * Returns a callback that calls NavController.navigateUp and ignores whether it succeeded.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnNavigateUp16(
    navController: NavController
): () -> Unit = { navController.navigateUp() }
