/*
 * Lets a NavController be passed wherever a handler for UIEvent.Navigate is expected.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController
import com.fenlerel.core_domain.domain.navigation.UIEvent

internal class NavigateToRouteHandler(
    private val navController: NavController
) : (UIEvent.Navigate) -> Unit {
    override fun invoke(event: UIEvent.Navigate) {
        // No navigation options are supplied, so the defaults apply.
        navController.navigate(event.route)
    }
}
