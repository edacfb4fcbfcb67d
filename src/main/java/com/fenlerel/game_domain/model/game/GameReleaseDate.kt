/*
 * Serializable record of a game's release on one platform in one territory, with the date as text
 * and as a numeric timestamp.
 */
package com.fenlerel.game_domain.model.game

import kotlinx.serialization.Serializable

@Serializable
data class GameReleaseDate(
    val id: String,
    val gameId: String,
    val platform: Platform,
    val date: String,
    val territory: Territory,
    val timestamp: Double,
    val earlyAccessProgram: EarlyAccessProgram
)
