/*
 * Holds one collected-game record parsed by Gson.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.collection

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id is declared non-null; each field reads the JSON key in its annotation.
 */
data class UserCollectedGameRsp(
    @SerializedName("id") val id: String,
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("platform") val platform: Int?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("collectedAt") val collectedAt: Date?
)
