/*
 * One game entry added to a collection; the date and id may be null, but game and platform are
 * required.
 */
package com.fenlerel.core_networking.dto.request.areax.user.collection

import com.squareup.moshi.Json
import java.util.Date

data class ReqAddCollectedGame(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "platform") val platform: Int,
    @Json(name = "collectedAt") val collectedAt: Date?,
    @Json(name = "id") val id: String?,
)
