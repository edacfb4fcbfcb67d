/*
 * Holds one game rating and its optional review as parsed from JSON, with Gson's SerializedName
 * mapping each key to a property, and turns it into a storage UserRating through toRating. The
 * numeric ratingType becomes a GameRatingType only when read, and implementing Serializable lets
 * instances go through Java serialization.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.ratings

import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class UserGameRating(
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
) : Serializable {
	val gameRatingType get() = GameRatingType.type( ratingTypeInt )
	/**
	 * The caller supplies userId because the JSON carries none, and likeCounter is passed through
	 * orZero instead of as a nullable value.
	 */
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
