/*
 * Bundles a game and a user id into one serializable navigation argument.
 */
package com.fenlerel.xbox_network_presentation.model

import com.fenlerel.game_domain.model.game.Game

import kotlinx.serialization.Serializable

@Serializable
data class XBNGameAchievementsByIdData(
    val axGame: Game,
    val userId: String
)
