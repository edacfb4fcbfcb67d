package com.fenlerel.core_networking.dto.request.areax.game

import com.squareup.moshi.Json

/**
 * A game of an outside service (its id there and its name) sent to be matched.
 */
data class ReqGameMatchGame(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
)
