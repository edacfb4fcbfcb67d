package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json
import java.util.Date

/**
 * One entry per game; Moshi writes completedAt only through a registered Date adapter, and drops
 * null fields by default.
 */
data class ReqAddCompletedGame(
    @field:Json(name = "gameId") val gameId: String,
    @field:Json(name = "platform") val platform: Int,
    @field:Json(name = "completedAt") val completedAt: Date?,
    @field:Json(name = "duration") val duration: Int?,
    @field:Json(name = "id") val id: String?,
)
