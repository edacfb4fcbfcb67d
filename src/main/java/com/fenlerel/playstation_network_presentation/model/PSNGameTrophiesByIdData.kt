/*
 * Serializable pairing of a Game and a user id, passed as one navigation argument.
 */
package com.fenlerel.playstation_network_presentation.model

import com.fenlerel.game_domain.model.game.Game
import kotlinx.serialization.Serializable

@Serializable
data class PSNGameTrophiesByIdData(
    val axGame: Game,
    val userId: String
)
