/*
 * Rating payload for ReqUpdateRating, with the create payload's fields plus the rating's own id
 * and a like count.
 */
package com.fenlerel.core_networking.dto.request.areax.user.rating

import com.squareup.moshi.Json

data class ReqUpdateRatingRating(
    @Json(name = "id")
    val id: String,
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
    @Json(name = "like_count")
    val likeCounter: Int,
)
