/*
 * Turns a UIEvent.Navigate into a call on the held NavController.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal class NavigateToRouteFromScreen(
    private val navController: NavController
) : (UIEvent.Navigate) -> Unit {

    override fun invoke(navAction: UIEvent.Navigate) {
        // The route goes to navigate as is, with no navigation options.
        navController.navigate(navAction.route)
    }

}
