/*
 * A route carrying one PSNGameTrophiesByIdData; the kotlinx serialization plugin needs that type
 * to be serializable too.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.playstation_network_presentation.model.PSNGameTrophiesByIdData
import kotlinx.serialization.Serializable

@Serializable
data class PSNGameTrophiesFromIdsRoute(
    val data: PSNGameTrophiesByIdData
)
