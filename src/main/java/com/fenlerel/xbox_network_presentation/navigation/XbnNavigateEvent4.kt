/*
 * Returns a callback that forwards the route of a UIEvent.Navigate event to
 * NavController.navigate.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun xbnNavigateEvent4(
    navController: NavController
): (UIEvent.Navigate) -> Unit = { navController.navigate(it.route) }
