/*
 * Returns a callback that turns each UIEvent.Navigate into a NavController.navigate call on its
 * route.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun xbnNavigateEvent5(
    navController: NavController
): (UIEvent.Navigate) -> Unit = { navController.navigate(it.route) }
