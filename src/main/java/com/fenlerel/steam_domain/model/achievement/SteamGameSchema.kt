package com.fenlerel.steam_domain.model.achievement

/**
 * Achievement definitions; each user's progress lives in SteamUserGameStats.
 */
data class SteamGameSchema(
    // The game's short name
    val name : String,

    // Game schema version number
    val version : Int,

    // Array of achievements available in this game
    val achievements: List<SteamAchievement>
)
