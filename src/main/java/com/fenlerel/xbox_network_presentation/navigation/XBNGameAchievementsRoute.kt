/*
 * Serializable route holding a user id and a game id, both strings.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNGameAchievementsRoute(
    val userId: String,
    val gameId: String
)
