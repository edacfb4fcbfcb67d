/*
 * Request body naming one game and one user, both by string id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.rating

import com.squareup.moshi.Json

data class ReqUserGameRatings(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "userId")
    val userId: String
)
