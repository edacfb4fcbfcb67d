package com.fenlerel.steam_domain.model.achievement

/**
 * One user's progress on one achievement; its definition is SteamAchievement.
 */
data class SteamGameUserAchievement(
    // Name of the achievement
    val apiName : String,

    // Is achieved by user
    val achieved : Boolean,
)
