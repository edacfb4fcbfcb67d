package com.fenlerel.core_networking.dto.request.areax.user.wishlist

import com.squareup.moshi.Json

/**
 * One entry of ReqWantedGames.games; platform goes out as a plain Int.
 */
data class ReqWantedGame (
    @field:Json(name = "gameId")
    val gameId: String,
    @field:Json(name = "platform")
    val platform: Int,
)
