/*
 * Pairs a game's achievement schema with one user's achievement progress for that game.
 */
package com.fenlerel.steam_domain.model.achievement

data class SteamAchievements(
    val gameSchema: SteamGameSchema,
    val userGameStats: SteamUserGameStats
)
