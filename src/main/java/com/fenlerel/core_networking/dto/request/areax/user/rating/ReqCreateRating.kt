/*
 * Moshi request body pairing a user id, keyed "id", with one nested rating.
 */
package com.fenlerel.core_networking.dto.request.areax.user.rating

import com.squareup.moshi.Json

data class ReqCreateRating(
    @Json(name = "id")
    val userId: String,
    @Json(name = "rating")
    val rating: ReqCreateRatingRating,
)
