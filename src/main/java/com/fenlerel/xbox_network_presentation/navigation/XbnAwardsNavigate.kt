/*
 * Returns a callback that passes any route object straight to NavController.navigate.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnAwardsNavigate(
    navController: NavController
): (Any) -> Unit = { navController.navigate(it) }
