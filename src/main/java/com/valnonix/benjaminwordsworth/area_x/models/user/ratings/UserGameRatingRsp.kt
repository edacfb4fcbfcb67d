/*
 * Mirrors UserGameRating field for field, with the same JSON keys and the same toRating mapping,
 * but without Serializable, so it serves only as a response shape to parse and convert. The review
 * fields and likeCounter are nullable, so absent keys can be held as null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.ratings

import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.google.gson.annotations.SerializedName

import java.util.Date

data class UserGameRatingRsp(
	@SerializedName("id")
	val id : String = "",
	@SerializedName("gameId")
	val gameId: String = "",
	@SerializedName("rating")
	var rating: Int = 0,
	@SerializedName("ratingType")
	val ratingTypeInt : Int? = GameRatingType.MAIN.value,
	@SerializedName("createdAt")
	val createdAt: Date?,
	@SerializedName("updatedAt")
	val updatedAt: Date?,
	@SerializedName("review_title")
	var reviewTitle: String?,
	@SerializedName("review_body")
	var reviewBody: String?,
	@SerializedName("review_summary")
	var reviewSummary: String?,
	@SerializedName("like_count")
	var likeCounter: Int?
) {
	/**
	 * Being a getter, it looks up the GameRatingType from ratingTypeInt again on each read instead
	 * of storing it.
	 */
	val gameRatingType get() = GameRatingType.type( ratingTypeInt )
	fun toRating( userId : String )  = UserRating(
		id,
		userId,
		gameId,
		gameRatingType,
		rating,
		createdAt,
		updatedAt,
		reviewTitle,
		reviewBody,
		reviewSummary,
		likeCounter.orZero()
	)
}
