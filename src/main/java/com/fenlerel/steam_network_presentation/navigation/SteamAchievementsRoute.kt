/*
 * Serializable navigation destination that carries a user id together with a SteamGame.
 */
package com.fenlerel.steam_network_presentation.navigation

import com.fenlerel.steam_domain.model.SteamGame
import kotlinx.serialization.Serializable

@Serializable
data class SteamAchievementsRoute(
    val userId: String,
    val game: SteamGame
)
