/*
 * Moshi JSON body for removing a user's game, nesting its details under "data".
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqRemoveFavouriteGame(
    @Json(name = "id")
    val userId: String,
    @Json(name = "data")
    val data: ReqRemoveFavouriteGameData,
)
