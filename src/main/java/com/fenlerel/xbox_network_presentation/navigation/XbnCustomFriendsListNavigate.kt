/*
 * Returns a callback that unwraps a UIEvent.Navigate and passes only its route to
 * NavController.navigate.
 */
package com.fenlerel.xbox_network_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun xbnCustomFriendsListNavigate(
    navController: NavController
): (UIEvent.Navigate) -> Unit = { navController.navigate(it.route) }
