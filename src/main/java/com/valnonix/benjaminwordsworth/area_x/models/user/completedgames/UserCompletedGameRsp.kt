/*
 * Holds one completed-game record parsed by Gson, adding a completion time and duration.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.completedgames

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id is declared non-null; the other keys may be absent.
 */
data class UserCompletedGameRsp(
        @SerializedName("id") val id: String,
        @SerializedName("gameId") val gameId: String?,
        @SerializedName("platform") val platform: Int?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("completedAt") val completedAt: Date?,
        @SerializedName("duration") val duration: Long?
)
