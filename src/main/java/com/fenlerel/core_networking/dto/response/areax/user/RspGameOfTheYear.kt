/*
 * Moshi model of a game-of-the-year pick; the JSON key "annum" fills year and "runner_up" fills
 * runnerUp, all nullable.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspGameOfTheYear(
    @Json(name = "id") val id: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "annum") val year: Int?,
    @Json(name = "runner_up") val runnerUp: Boolean?
)
