/*
 * Describes one completed game to add: a gameId and integer platform, plus optional completion
 * time, duration and id, each of which may be null.
 */
package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json
import java.util.Date

data class ReqAddCompletedGame(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "platform") val platform: Int,
    @Json(name = "completedAt") val completedAt: Date?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "id") val id: String?,
)
