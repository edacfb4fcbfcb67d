/*
 * Reconciles a user's stored ratings with a new map of rating type to value for a single game, and
 * returns what to save, what to delete and the resulting full list in a RatingsData. Old ratings
 * for other games pass through untouched, while those for the target game are matched to new
 * values by rating type.
 */
package com.fenlerel.areax_user_domain.util.rating

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.game_domain.model.game.GameRatingType
import java.util.Date

object UserRatingsHelper {
    fun ratingsToSaveAndDelete(
        oldRatings: List<UserGameRating>,
        newRatings: Map<GameRatingType, Int>,
        gameId: String,
        userId: String
    ): RatingsData {
        // Ratings for other games are carried over first, so in the result the target game's
        // ratings come after them.
        val updatedRatings = oldRatings.filter { it.gameId != gameId }.toMutableList()
        val ratingsForGame = oldRatings.filter { it.gameId == gameId }
        val ratingsToSave = mutableListOf<UserGameRating>()

        newRatings.forEach {(ratingType, rating) ->
            val ratingObj = ratingsForGame.firstOrNull { it.ratingType == ratingType }
            if (ratingObj != null) {
                if (ratingObj.rating != rating) {
                    // This mutates the caller's object, so oldRatings sees the new value too; a
                    // rating whose value is unchanged is kept but not queued for saving.
                    ratingObj.rating = rating
                    ratingsToSave.add(ratingObj)
                }
                updatedRatings.add(ratingObj)
            } else {
                // A rating type with no stored entry gets a new rating with an empty id and fresh
                // timestamps.
                val newRating = UserGameRating(
                    "",
                    userId = userId,
                    gameId = gameId,
                    ratingType = ratingType,
                    rating = rating,
                    createdAt = Date(),
                    updatedAt = Date(),
                    reviewTitle = null,
                    reviewBody = null,
                    reviewSummary = null,
                    likeCounter = 0
                )
                ratingsToSave.add(newRating)
                updatedRatings.add(newRating)
            }
        }

        // Old ratings for this game that have no new value, or have no game id
        val ratingsToDelete = ratingsForGame.filter {
            // Example: old X=3, Y=4 and new {X:5, Z:2} save X and Z, delete Y, and leave X and Z
            // in the updated list.
            val shouldDelete = newRatings[it.ratingType] == null || it.gameId.isEmpty()
            return@filter shouldDelete
        }

        return RatingsData(ratingsToSave, ratingsToDelete, updatedRatings)
    }
}
