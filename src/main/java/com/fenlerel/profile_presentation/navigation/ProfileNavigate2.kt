/*
 * Returns a callback that sends the NavController to the route carried in each received
 * UIEvent.Navigate.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun ProfileNavigate2(navController: NavController): (UIEvent.Navigate) -> Unit = {
    navController.navigate(it.route)
}
