/*
 * Rating payload nested in ReqCreateRating, carrying a game id, an integer type and score, and
 * three review strings.
 */
package com.fenlerel.core_networking.dto.request.areax.user.rating

import com.squareup.moshi.Json

data class ReqCreateRatingRating(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "ratingType")
    val ratingType: Int,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "review_title")
    val reviewTitle: String,
    @Json(name = "review_body")
    val reviewBody: String,
    @Json(name = "review_summary")
    val reviewSummary: String,
)
