/*
 * Moshi-mapped entry pairing a game id with an integer platform value, used as an element of the
 * games list in ReqWantedGames.
 */
package com.fenlerel.core_networking.dto.request.areax.user.wishlist

import com.squareup.moshi.Json

data class ReqWantedGame (
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "platform")
    val platform: Int,
)
