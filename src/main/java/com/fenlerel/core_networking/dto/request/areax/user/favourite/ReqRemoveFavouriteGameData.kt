/*
 * Nested removal payload holding one game id and a list of integer platform codes.
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqRemoveFavouriteGameData(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "platforms")
    val platforms: List<Int>,
)
