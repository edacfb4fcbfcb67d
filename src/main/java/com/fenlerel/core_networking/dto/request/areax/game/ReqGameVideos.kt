/*
 * Moshi request body that carries a list of game ID strings under gameIds.
 */
package com.fenlerel.core_networking.dto.request.areax.game

import com.squareup.moshi.Json

data class ReqGameVideos(
    @Json(name = "gameIds")
    val gameIds: List<String>,
)
