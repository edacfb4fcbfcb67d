/*
 * Serializable data class bundling three string identifiers (gameId, userId, axGameId), compared
 * by value.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable data class PSNTrophyDetailsRoute(
    val gameId: String,
    val userId: String,
    val axGameId: String
)
