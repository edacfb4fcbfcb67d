/*
 * Moshi model of one favourite game; every field is nullable, so any absent JSON key leaves a null
 * for callers.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json

data class RspFavouriteGame(
    @Json(name = "id") val id: String?,
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "platform") val platform: Int?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "position") val position: Int?
)
