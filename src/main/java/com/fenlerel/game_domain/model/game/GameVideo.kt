/*
 * Serializable record of a video tied to a game by gameId, with a nullable creation date encoded
 * through DateSerializer.
 */
package com.fenlerel.game_domain.model.game

import com.fenlerel.core_domain.domain.serializer.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class GameVideo(
    val id: String,
    val title: String,
    val type: GameVideoType,
    val url: String,
    val gameId: String,
    @Serializable(with = DateSerializer::class) val createdAt: Date?
)
