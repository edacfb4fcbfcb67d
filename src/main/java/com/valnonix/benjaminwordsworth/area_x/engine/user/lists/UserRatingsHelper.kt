/*
 * Merges one game's new per-type ratings into a user's existing ratings. It yields what to save,
 * what to delete and the resulting full list, ready to pass to the network service.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import java.util.Date

object UserRatingsHelper {
    /**
     * Ratings for other games pass through untouched. An existing rating of the same type is
     * reused and saved only if its value changed; otherwise a new rating is created. Existing
     * types missing from newRatings are deleted and left out of updatedRatings.
     */
    fun ratingsToSaveAndDelete(oldRatings: List<UserRating>, newRatings: Map<GameRatingType, Int>,
                               gameId: String, userId: String): RatingsData {
        val ratings = oldRatings.filter { it.gameId != gameId }.toMutableList()
        val gameRatings = oldRatings.filter { it.gameId == gameId }
        val ratingsToSave = mutableListOf<UserRating>()
        newRatings.forEach { (type, rating) ->
            val userRating = gameRatings.firstOrNull { it.ratingType == type }
            when (userRating) {
                null -> {
                    // A new rating starts with an empty id and the current time for both dates.
                    val newRating = UserRating(
                        "",
                        userId,
                        gameId,
                        type,
                        rating,
                        Date(),
                        Date(),
                        null,
                        null,
                        null,
                        0,
                    )
                    ratingsToSave.add(newRating)
                    ratings.add(newRating)
                }
                else -> {
                    if (userRating.rating != rating) {
                        // Updates the existing object in place, so callers holding oldRatings see
                        // the new value.
                        userRating.rating = rating
                        ratingsToSave.add(userRating)
                    }
                    ratings.add(userRating)
                }
            }
        }
        // gameRatings already share gameId, so the empty-gameId check only matters when gameId
        // itself is empty.
        val ratingsToDelete = gameRatings.filter { r ->
            newRatings[r.ratingType] == null || r.gameId.isEmpty()
        }
        return RatingsData(
            ratingsToSave = ratingsToSave,
            ratingsToDelete = ratingsToDelete,
            updatedRatings = ratings,
        )
    }

}
