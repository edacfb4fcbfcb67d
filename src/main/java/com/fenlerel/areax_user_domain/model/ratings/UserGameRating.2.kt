package com.fenlerel.areax_user_domain.model.ratings

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.fenlerel.game_domain.model.game.GameRatingType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Date

@Serializable
@Entity("user_ratings")
@TypeConverters(RatingTypeConverter::class)
@Parcelize
data class UserGameRating(
    @PrimaryKey
    val id: String,
    val userId: String,
    val gameId: String,
    val gameName: String,
    val ratingType: GameRatingType,
    var rating: Int,
    var createdAt: Date?,
    var updatedAt: Date?,
    var reviewTitle: String?,
    var reviewBody: String?,
    var reviewSummary: String?,
    var likeCounter: Int
): Parcelable {

    /**
     * Counts as a review only if the title and body are both non-blank. The summary is ignored.
     */
    fun hasReview(): Boolean {
        if (reviewTitle == null || reviewBody == null) return false
        return reviewTitle!!.isNotBlank() && reviewBody!!.isNotBlank()
    }

}

/**
 * Not nullable, so a route must always carry this argument.
 */
val UserGameRatingNavType: NavType<UserGameRating> = object : NavType<UserGameRating>(false) {

    override fun get(bundle: Bundle, key: String): UserGameRating? {
        val value = bundle.getString(key)
        return value?.let {
            Json.decodeFromString(it)
        }
    }

    // Reverses serializeAsValue: URL-decode first, then parse the JSON.
    override fun parseValue(value: String): UserGameRating {
        return Json.decodeFromString(Uri.decode(value))
    }

    // URL-encode so the JSON's quotes, slashes and braces survive inside a route.
    override fun serializeAsValue(value: UserGameRating): String {
        return Uri.encode(Json.encodeToString(value))
    }

    // Bundles keep plain, unencoded JSON, which is what get reads back.
    override fun put(bundle: Bundle, key: String, value: UserGameRating) {
        bundle.putString(key, Json.encodeToString(value))
    }
}
