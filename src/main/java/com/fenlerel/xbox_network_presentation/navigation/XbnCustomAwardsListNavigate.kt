/*
 * Returns a callback that navigates to any route object it is given.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnCustomAwardsListNavigate(
    navController: NavController
): (Any) -> Unit = { navController.navigate(it) }
