/*
 * String route for the nested landing graph; navigating here opens LandingRoute first.
 */
package com.fenlerel.onboarding_presentation.navigation

import com.fenlerel.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object NavRouteLanding : NavRoute {
    override val route: String = "NavRouteLanding"
}
