/*
 * Holds one Moshi-parsed emerald record per game: ids, medal count, earned and started times as
 * Double, and percentage, each nullable so absent keys become null.
 */
package com.fenlerel.core_networking.dto.response.areax.xbn_emeralds

import com.squareup.moshi.Json

data class RspXbnEmerald(
    @Json(name = "gameId")
    val gameId: String?,
    @Json(name = "gameName")
    val gameName: String?,
    @Json(name = "medalNumber")
    val medalNumber: Int?,
    @Json(name = "earnedAt")
    val dateEarned: Double?,
    @Json(name = "startedAt")
    val dateStarted: Double?,
    @Json(name = "percentEarned")
    val percentageEarned: Double?,
    @Json(name = "gameImageUrl")
    val gameImageUrl: String?
)
