/*
 * Holds userId, gameId and an Int achievementId as one serializable value compared by data-class
 * equality.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNAchievementDetailsRoute(
    val userId: String,
    val gameId: String,
    val achievementId: Int
)
