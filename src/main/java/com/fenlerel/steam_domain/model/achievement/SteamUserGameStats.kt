/*
 * Records, for one steamId and game name, which achievements that user has achieved.
 */
package com.fenlerel.steam_domain.model.achievement

data class SteamUserGameStats(
    val steamId: String,
    val gameName: String,
    val achievements: List<SteamGameUserAchievement>
)
