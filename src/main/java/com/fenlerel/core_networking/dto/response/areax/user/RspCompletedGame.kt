/*
 * Works like the collected-game model but for completions, adding a Long duration; completedAt is
 * also a java.util.Date and likewise needs a Date adapter in Moshi.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json
import java.util.Date

data class RspCompletedGame(
    @Json(name = "id") val id: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "platform") val platform: Int?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "completedAt") val completedAt: Date?,
    @Json(name = "duration") val duration: Long?,
)
