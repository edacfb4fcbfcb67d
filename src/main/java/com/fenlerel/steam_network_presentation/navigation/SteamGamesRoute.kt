/*
 * Serializable navigation destination for games that carries only the user id string.
 */
package com.fenlerel.steam_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SteamGamesRoute(
    val userId: String
)
