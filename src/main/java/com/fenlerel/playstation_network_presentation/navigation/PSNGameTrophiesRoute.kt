/*
 * Serializable route value that carries a user ID and a game ID as strings.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNGameTrophiesRoute(val userId: String, val gameId: String)
