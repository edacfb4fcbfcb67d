/*
 * Returns a callback that navigates the given NavController to the route held by each
 * UIEvent.Navigate.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal fun ProfileNavigate6(navController: NavController): (UIEvent.Navigate) -> Unit = {
    navController.navigate(it.route)
}
