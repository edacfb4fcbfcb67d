/*
 * Serializable route object that names the connections tab destination with a fixed string key.
 */
package com.fenlerel.areax.navigation.graph

import com.fenlerel.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object ConnectionsTabRoute: NavRoute {
    override val route: String = "ConnectionsTabRoute"
}
