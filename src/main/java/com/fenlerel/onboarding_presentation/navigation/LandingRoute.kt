/*
 * String route for the landing screen, the start destination of its nested graph.
 */
package com.fenlerel.onboarding_presentation.navigation

import com.fenlerel.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object LandingRoute : NavRoute {
    override val route: String = "LandingRoute"
}
