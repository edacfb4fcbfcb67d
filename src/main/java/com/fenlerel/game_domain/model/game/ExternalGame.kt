/*
 * Serializable link from a game to its entry on a GameService, with URL and ids.
 */
package com.fenlerel.game_domain.model.game

import kotlinx.serialization.Serializable

@Serializable
data class ExternalGame(
    val id: String,
    val areaxId: String,
    val serviceId: String,
    val service: GameService,
    val url: String,
    val alternateId: Long
)
