/*
 * Moshi request body that sends a list of games together with an integer service value.
 */
package com.fenlerel.core_networking.dto.request.areax.game

import com.squareup.moshi.Json

data class ReqGameMatch(
    @Json(name = "games")
    val games: List<ReqGameMatchGame>,
    @Json(name = "service")
    val service: Int,
)
