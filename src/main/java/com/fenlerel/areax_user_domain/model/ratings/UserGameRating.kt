/*
 * Holds a user's rating and optional written review of a game, and lets Navigation pass it as a
 * typed argument. The nav type stores the object as JSON text, Uri-encoded in route strings and
 * plain in a Bundle, so each read path undoes only what its write path did.
 */
package com.fenlerel.areax_user_domain.model.ratings

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.fenlerel.core_domain.domain.serializer.DateSerializer
import com.fenlerel.game_domain.model.game.GameRatingType
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class UserGameRating(
    val id: String,
    val userId: String,
    val gameId: String,
    val ratingType: GameRatingType,
    var rating: Int,
    @Serializable(with = DateSerializer::class)
    var createdAt: Date?,
    @Serializable(with = DateSerializer::class)
    var updatedAt: Date?,
    var reviewTitle: String?,
    var reviewBody: String?,
    var reviewSummary: String?,
    var likeCounter: Int
) {
    /**
     * A title alone does not count; the body or the summary must hold non-whitespace text.
     */
    val hasWrittenReview: Boolean
        get() = reviewBody?.isNotBlank() == true || reviewSummary?.isNotBlank() == true

    /**
     * Falls back to the summary even when that is null or blank.
     */
    fun getReview(): String? =
        if (!reviewBody.isNullOrBlank()) reviewBody else reviewSummary

    // Wraps the review title in exactly one pair of quotes, dropping a leading/trailing quote already present
    fun getQuotedTagline(): String {
        val title = reviewTitle ?: ""
        if (title.isBlank()) return ""
        // Only one quote is stripped per side, so a title of ""Wow"" yields "Wow" here and is
        // returned as ""Wow"".
        val tagline = title.run {
            if (startsWith("\"")) removePrefix("\"") else this
        }.run {
            if (endsWith("\"")) removeSuffix("\"") else this
        }
        return "\"$tagline\""
    }
}

/**
 * The false argument marks this argument type as non-nullable.
 */
val userGameRatingNavType: NavType<UserGameRating> = object : NavType<UserGameRating>(false) {

    override fun get(bundle: Bundle, key: String): UserGameRating? {
        val value = bundle.getString(key)
        return value?.let {
            Json.decodeFromString(it)
        }
    }

    override fun parseValue(value: String): UserGameRating {
        return Json.decodeFromString(Uri.decode(value))
    }

    override fun serializeAsValue(value: UserGameRating): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun put(bundle: Bundle, key: String, value: UserGameRating) {
        bundle.putString(key, Json.encodeToString(value))
    }
}
