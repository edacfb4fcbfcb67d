/*
 * Request body pairing a user id, keyed "id", with a list of rating strings.
 */
package com.fenlerel.core_networking.dto.request.areax.user.rating

import com.squareup.moshi.Json

data class ReqDeleteRatings(
    @Json(name = "id")
    val userId: String,
    @Json(name = "ratings")
    val ratings: List<String>,
)
