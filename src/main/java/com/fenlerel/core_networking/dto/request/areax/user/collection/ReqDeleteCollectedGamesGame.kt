/*
 * One deletion entry: a game id with the integer platform codes it applies to.
 */
package com.fenlerel.core_networking.dto.request.areax.user.collection

import com.squareup.moshi.Json

data class ReqDeleteCollectedGamesGame(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "platforms") val platforms: List<Int>,
)
