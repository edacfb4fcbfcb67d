/*
 * Returns a callback that navigates to the route held by each UIEvent.Navigate it receives.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun xbnLoginNavigate(
    navController: NavController
): (UIEvent.Navigate) -> Unit = { navController.navigate(it.route) }
