/*
 * Serializable route object whose string key is the entry that tab switches pop back to.
 */
package com.fenlerel.areax.navigation.graph

import com.fenlerel.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object NavRouteTab: NavRoute {
    override val route: String = "NavRouteTab"
}
