/*
 * Moshi payload for one emerald per game, nested in the create-emeralds request body.
 */
package com.fenlerel.core_networking.dto.request.areax.xbn_emeralds

import com.squareup.moshi.Json

/**
 * The earned and started times are nullable Longs; dateEarned goes out as "earnedAt", dateStarted
 * as "startedAt" and percentageEarned as "percentEarned".
 */
data class ReqXbnEmerald(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "medalNumber")
    val medalNumber: Int,
    @Json(name = "gameName")
    val gameName: String,
    @Json(name = "gameImageUrl")
    val gameImageUrl: String,
    @Json(name = "earnedAt")
    val dateEarned: Long?,
    @Json(name = "startedAt")
    val dateStarted: Long?,
    @Json(name = "percentEarned")
    val percentageEarned: Double,
)
