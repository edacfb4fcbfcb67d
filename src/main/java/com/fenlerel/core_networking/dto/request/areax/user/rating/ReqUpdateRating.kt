/*
 * Request body pairing a user id, keyed "id", with one ReqUpdateRatingRating payload.
 */
package com.fenlerel.core_networking.dto.request.areax.user.rating

import com.squareup.moshi.Json

data class ReqUpdateRating(
    @Json(name = "id")
    val userId: String,
    @Json(name = "rating")
    val rating: ReqUpdateRatingRating,
)
