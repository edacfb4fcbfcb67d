/*
 * Gson target for one rating or review response entry, which GameUserRating turns into app models.
 * All fields but rating are nullable, so absent keys arrive as null; createdAt and updatedAt are
 * read into java.util.Date using the date format set on the Gson instance.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Several keys are renamed: proTier to proTierInt, ratingType to ratingTypeInt, lang to language,
 * and the snake_case review and like keys to camelCase properties.
 */
data class GameUserRatingRsp(
    @SerializedName("username")
    val username: String?,
    @SerializedName("avatar_id")
    val avatar_id: Int?,
    @SerializedName("proTier")
    val proTierInt: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("ratingType")
    val ratingTypeInt: Int?,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("createdAt")
    val createdAt: Date?,
    @SerializedName("updatedAt")
    val updatedAt: Date?,
    @SerializedName("review_title")
    val reviewTitle: String?,
    @SerializedName("review_body")
    val reviewBody: String?,
    @SerializedName("review_summary")
    val reviewSummary: String?,
    @SerializedName("like_count")
    val likeCount: Int?,
    @SerializedName("lang")
    val language: String?,
    @SerializedName("userId")
    val userId: String?
)
