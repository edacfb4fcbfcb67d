/*
 * Serializable route object that names the profile tab destination with a fixed string key.
 */
package com.fenlerel.areax.navigation.graph

import com.fenlerel.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object ProfileTabRoute: NavRoute {
    override val route: String = "ProfileTabRoute"
}
