/*
 * Serializable record pairing a game id and platform with an integer rating.
 */
package com.fenlerel.game_domain.model.game

import kotlinx.serialization.Serializable

@Serializable
data class GameRating(
    val gameId: String,
    val platform: Platform,
    val rating: Int,
)
