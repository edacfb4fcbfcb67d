/*
 * Request body deleting collection entries for one user, each naming a game.
 */
package com.fenlerel.core_networking.dto.request.areax.user.collection

import com.squareup.moshi.Json

data class ReqDeleteCollectedGames(
    @Json(name = "id") val userId: String,
    @Json(name = "games") val games: List<ReqDeleteCollectedGamesGame>,
)
