/*
 * Holds a user's rating of a game, with optional review text and a like count.
 */
package com.fenlerel.core_networking.dto.response.areax.user

import com.squareup.moshi.Json
import java.util.Date

/**
 * Only rating is var, so it can change in place; Moshi has no built-in Date adapter, so the
 * parsing instance must register one for createdAt and updatedAt.
 */
data class RspUserGameRating(
    @Json(name = "id")
    val id: String?,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "gameId")
    val gameId: String?,
    @Json(name = "rating")
    var rating: Int?,
    @Json(name = "ratingType")
    val ratingTypeInt: Int?,
    @Json(name = "createdAt")
    val createdAt: Date?,
    @Json(name = "updatedAt")
    val updatedAt: Date?,
    @Json(name = "review_title")
    val reviewTitle: String?,
    @Json(name = "review_body")
    val reviewBody: String?,
    @Json(name = "review_summary")
    val reviewSummary: String?,
    @Json(name = "like_count")
    val likeCounter: Int?
)
