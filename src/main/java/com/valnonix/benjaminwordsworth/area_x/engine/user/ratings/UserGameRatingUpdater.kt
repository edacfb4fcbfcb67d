/*
 * Syncs a user's game ratings. It fetches the server copy, merges locally unsaved changes into it,
 * sends deletions and then updates back, and replaces the cached ratings with the merged list.
 * Everything runs through callbacks. The handler fires after the cache replace, or straight away
 * when the fetch yields null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.ratings

import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserRatingsCache
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher

class UserGameRatingUpdater(
    private val cache: UserRatingsCache,
    private val mergeService: UserDataMergeService,
    dispatcher: NetworkDispatcher
) {
    private val ratingService = UserGameRatingService(dispatcher)

    fun update(userId: String, handler: () -> Unit) {
        ratingService.fetch(userId) { results ->
            if (results != null) {
                mergeService.mergeUnsavedRatings(results, userId) { result ->
                    val updatedRatings = result.ratings.filter { result.updatedIds.contains(it.id) || it.id.isEmpty() }
                    val deletedRatings = results.filter { result.deletedIds.contains(it.id) && it.id.isNotEmpty() }


                    // Deletions go out first; pending updates are sent once they have finished
                    if (deletedRatings.isNotEmpty()) {
                        ratingService.deleteRatings(userId, deletedRatings) { deleted ->
                            if (deleted) {
                                mergeService.clearUnsavedDeletedRatings()
                            }

                            // Runs whether or not the delete succeeded, even when updatedRatings
                            // is empty.
                            ratingService.updateRatings(userId, updatedRatings) {
                                if (it != null) {
                                    mergeService.clearUnsavedRatings()
                                }
                            }
                        }
                    } else if(updatedRatings.isNotEmpty()) {
                        ratingService.updateRatings(userId, updatedRatings) {
                            if (it != null) {
                                mergeService.clearUnsavedRatings()
                            }
                        }
                    }

                    // Not nested inside the upload callbacks, so it does not wait on their
                    // outcome.
                    cache.replaceRatings(result.ratings, userId) { handler() }
                }
            } else {
                handler()
            }
        }
    }
}
