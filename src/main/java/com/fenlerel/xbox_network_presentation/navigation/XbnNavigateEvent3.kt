/*
 * Returns a callback that takes a UIEvent.Navigate and navigates to the route it carries.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun xbnNavigateEvent3(
    navController: NavController
): (UIEvent.Navigate) -> Unit = { navController.navigate(it.route) }
