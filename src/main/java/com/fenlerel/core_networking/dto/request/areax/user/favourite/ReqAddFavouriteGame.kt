/*
 * Moshi JSON request item pairing one game id with an integer platform code.
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqAddFavouriteGame(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "platform")
    val platform: Int,
)
