/*
 * Returns a callback that hands its route argument, whatever its type, to NavController.navigate.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController

internal fun xbnCustomAchievementsListNavigate(
    navController: NavController
): (Any) -> Unit = { navController.navigate(it) }
