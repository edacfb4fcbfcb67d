/*
 * Moshi model of a collected game; collectedAt is a java.util.Date, so the Moshi instance that
 * decodes it needs a Date adapter registered.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json
import java.util.Date

data class RspCollectedGame(
    @Json(name = "id") val id: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "platform") val platform: Int?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "collectedAt") val collectedAt: Date?,
)
