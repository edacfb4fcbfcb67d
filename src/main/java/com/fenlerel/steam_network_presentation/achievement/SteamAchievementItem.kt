/*
 * Holds what is shown for a single Steam achievement, including whether it is unlocked.
 */
package com.fenlerel.steam_network_presentation.achievement

data class SteamAchievementItem(
    val name: String,
    val description: String,
    val iconUrl: String,
    val unlocked: Boolean
)
