/*
 * Moshi JSON body listing games to add for a user; userId serializes as "id".
 */
package com.fenlerel.core_networking.dto.request.areax.user.favourite

import com.squareup.moshi.Json

data class ReqAddFavouriteGames(
    @Json(name = "id")
    val userId: String,
    @Json(name = "games")
    val games: List<ReqAddFavouriteGame>,
)
