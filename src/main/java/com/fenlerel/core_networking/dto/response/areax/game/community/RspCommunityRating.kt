/*
 * Holds one community rating or review of a game as Moshi decodes it, along with the author's
 * profile fields.
 */
package com.fenlerel.core_networking.dto.response.areax.game.community

import com.squareup.moshi.Json

import java.util.Date

/**
 * All properties are nullable; only rating is a var, so it alone can be changed after decoding.
 * createdAt and updatedAt are java.util.Date, which Moshi can decode only through a Date adapter
 * registered on the Moshi instance.
 */
data class RspCommunityRating(
    @Json(name = "username")
    val username: String?,
    @Json(name = "avatar_id")
    val avatarId: Int?,
    @Json(name = "proTier")
    val premiumTier: Int?,
    @Json(name = "id")
    val ratingId: String?,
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
