/*
 * One delete entry: a gameId with the list of integer platform codes it applies to.
 */
package com.fenlerel.core_networking.dto.request.areax.user.completed

import com.squareup.moshi.Json

data class ReqDeleteCompletedGamesGame(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "platforms") val platforms: List<Int>,
)
