/*
 * Pairs a franchise id with a game id, carrying both names; all four strings are nullable.
 */
package com.fenlerel.core_networking.dto.response.areax.franchise

import com.squareup.moshi.Json

data class RspFranchiseGameLink(
    @Json(name = "franchiseId") val franchiseId: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "franchiseName") val franchiseName: String?,
    @Json(name = "gameName") val gameName: String?,
)
