/*
 * Moshi request body holding only a list of game ID strings, sent as gameIds.
 */
package com.fenlerel.core_networking.dto.request.areax.game

import com.squareup.moshi.Json

data class ReqGames(
    @Json(name = "gameIds")
    val gameIds: List<String>
)
