/*
 * Serializable data class holding a single trophy ID string, encodable with kotlinx.serialization.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNShareTrophyRoute(
    val trophyId: String
)
