/*
 * Moshi request body that picks one entry by year, gameId and runnerUp for a user, with userId
 * written under the JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.goty

import com.squareup.moshi.Json

data class ReqDeleteGameOfTheYear(
    @Json(name = "id")
    val userId: String,
    @Json(name = "year")
    val year: Int,
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "runnerUp")
    val runnerUp: Boolean
)
