/*
 * Moshi body for one game entry, where each property keeps its own name as its JSON key.
 */
package com.fenlerel.core_networking.dto.request.areax.user.goty

import com.squareup.moshi.Json

data class ReqCreateGameOfTheYearItem(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "year")
    val year: Int,
    @Json(name = "runnerUp")
    val runnerUp: Boolean
)
