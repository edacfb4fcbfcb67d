/*
 * Holds the per-type ratings a user is editing for one game and writes them back. The map is
 * seeded from the user's stored ratings for this game, and edits change only the entry for
 * currentRatingType. saveRatings reports the main rating to the community metadata service and
 * works out which ratings to save and delete against the user's old ratings. It then updates the
 * user in memory, then the local repo, and, only when logged in, the server. Changes the server
 * call reports as failed go to the unsaved cache.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.engine.community.CommunityMetaDataService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserRatingsHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingService
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.extensions.orFalse
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRatingRepo

class RateGameViewModel(
        val game: Game,
        userCoordinator: UserCoordinator
): BaseViewModel(userCoordinator) {
    // Public
    var ratings: MutableMap<GameRatingType, Int> = mutableMapOf()
    var ratingTypes = GameRatingType.VALUES
    var currentRatingType: GameRatingType = GameRatingType.MAIN
    var gameCover: Bitmap? = null

    // Private
    private val communityMetaService = CommunityMetaDataService()

    // internal
    internal val ratingsService = UserGameRatingService(NetworkCoordinator())
    internal val cache = UserRatingRepo()
    internal val unsavedCache = UserDataMergeCoordinator()

    /**
     * Copies only ratings whose gameId matches this game; if two share a rating type, the later
     * one in the list wins.
     */
    init {
        userCoordinator.user.ratings.forEach {
            if (it.gameId == game.id) {
                ratings[it.ratingType] = it.rating
            }
        }
    }

    fun currentRating(): Int? = ratings[currentRatingType]

    /**
     * A null rating removes the entry. A value of 0 or below is stored only when the type already
     * has a value: with no value, setCurrentRating(0) leaves the map unchanged, while with 40
     * stored it replaces it with 0.
     */
    fun setCurrentRating(rating: Int?) {
        rating?.let {
            if (rating > 0 || ratings[currentRatingType] != null) {
                ratings[currentRatingType] = rating
            }
        } ?: run {
            ratings.remove(currentRatingType)
        }
    }

    /**
     * The sum is clamped to 0..100, and with no current value the increment alone is clamped: 95
     * plus 10 gives 100, and an empty entry plus -5 gives 0.
     */
    fun addToCurrentRating(add: Int) {
        currentRating()?.let {
            ratings[currentRatingType] = (it + add).coerceAtMost(100).coerceAtLeast(0)
        } ?: run {
            ratings[currentRatingType] = add.coerceAtMost(100).coerceAtLeast(0)
        }
    }

    fun saveRatings(handler: () -> Unit = { }) {
        // Report the main rating to the community metadata service
        val currentMainRating = userCoordinator.user.nullableRatingForGame(game.id, GameRatingType.MAIN)
        communityMetaService.gameRated(game.id, ratings[GameRatingType.MAIN] ?: ValueConstants.noRatingValue, currentMainRating)

        val ratingsData = UserRatingsHelper.ratingsToSaveAndDelete(
                oldRatings = userCoordinator.user.ratings,
                newRatings = ratings,
                gameId = game.id,
                userId = userCoordinator.user.id
        )

        // Update view's local rating data optimistically
        userCoordinator.updateRatings(ratingsData.updatedRatings)

        // Update cache, then sync with the server
        cache.update(ratingsData.ratingsToSave, ratingsData.ratingsToDelete) {
            // Only sync with the server when logged in
            if (!userCoordinator.user.isLoggedIn) return@update

            // The handler is called only after the server calls finish, so when logged out it is
            // never invoked.
            if (ratingsData.ratingsToDelete.isEmpty()) {
                ratingsService.updateRatings(userCoordinator.user.id, ratingsData.ratingsToSave) {
                    if (it != null) {
                        cache.insertRatings(it)
                        // Swaps each stored rating that matches a returned one by game and type
                        // for the server's copy, keeping all others.
                        userCoordinator.updateRatings(userCoordinator.user.ratings.map { r -> it.find { s -> s.gameId == r.gameId && s.ratingType == r.ratingType } ?: r })
                    } else {
                        unsavedCache.cacheUserRatings(ratingsData.ratingsToSave, listOf(), userCoordinator.user.id)
                    }
                    handler()
                }
            } else {
                ratingsService.deleteRatings(userCoordinator.user.id, ratingsData.ratingsToDelete) {
                    // If we failed to delete on server, keep the deletions as unsaved
                    var addDeletionsToCache = listOf<String>()
                    // A false result keeps the deleted rating ids so they can be queued as unsaved
                    // below.
                    if (!it) {
                        addDeletionsToCache = ratingsData.ratingsToDelete.map { rating -> rating.id }
                    }

                    ratingsService.updateRatings(userCoordinator.user.id, ratingsData.ratingsToSave) {
                        if (it != null) {
                            cache.insertRatings(it)
                            userCoordinator.updateRatings(userCoordinator.user.ratings.map { r -> it.find { s -> s.gameId == r.gameId && s.ratingType == r.ratingType } ?: r })
                            if (addDeletionsToCache.isNotEmpty()) {
                                unsavedCache.cacheUserRatings(listOf(), addDeletionsToCache, userCoordinator.user.id)
                            }
                        } else {
                            // A failed update queues both the saves and any failed deletions
                            // together.
                            unsavedCache.cacheUserRatings(ratingsData.ratingsToSave, addDeletionsToCache, userCoordinator.user.id)
                        }
                        handler()
                    }
                }
            }
        }

        // Cache the rated game
        if (!ratings.isEmpty()) userCoordinator.saveGame(game, gameCover)
    }

    /**
     * Looks only at the first main rating for this game; with none found the result is false.
     */
    fun hasUserWrittenReview(): Boolean = userCoordinator.user.ratings.firstOrNull {
        it.gameId == game.id && it.ratingType == GameRatingType.MAIN
    }?.hasUserWrittenReview.orFalse()
}
