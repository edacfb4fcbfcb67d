/*
 * Moshi-mapped request body pairing a user id, sent under key "id", with a game id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.wishlist

import com.squareup.moshi.Json

data class ReqRemoveWantedGame (
    @Json(name = "id")
    val userId: String,
    @Json(name = "gameId")
    val gameId: String,
)
