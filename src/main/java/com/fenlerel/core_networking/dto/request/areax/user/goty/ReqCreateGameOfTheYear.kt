/*
 * Moshi request body pairing a user with a list of ReqCreateGameOfTheYearItem entries; userId is
 * written under the JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.goty

import com.squareup.moshi.Json

data class ReqCreateGameOfTheYear(
    @Json(name = "id")
    val userId: String,
    @Json(name = "games")
    val games: List<ReqCreateGameOfTheYearItem>
)
