/*
 * Merges stored unsaved ratings into the current ratings, then passes the result to the handler
 * along with the ids replaced and removed. Unsaved ratings replace current ones with the same id,
 * and deleted ids are removed after that.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

internal fun UserDataMergeCoordinator.mergeUnsavedRatingsJob(
    currentRatings: List<UserRating>,
    userId: String,
    handler: (
        RatingsMergeResult
    ) -> Unit
) {
    var ratings = currentRatings.toMutableList()
    var updatedIds = mutableListOf<String>()
    var deletedIds: MutableList<String> = mutableListOf()
    val unsaved =
        this.loadUnsavedRatings()

    unsaved.ratings?.takeIf { it.isNotEmpty() }?.let { gameRatings ->
        val converted = gameRatings.map { it.toRating(userId) }
        // Empty ids are left out here, yet every converted rating is still appended below.
        updatedIds = converted.map { it.id }.filter { it.isNotEmpty() }.toMutableList()
        ratings =
            ratings.filter {
                !updatedIds.contains(it.id)
            }.toMutableList()
        ratings.addAll(converted)
    }
    // This runs after the merge, so a deleted id also removes a just-added unsaved rating with
    // that id.
    unsaved.deletedIds?.takeIf { it.isNotEmpty() }?.let { deletedRatingIds ->
        deletedIds = deletedRatingIds.filter { it.isNotEmpty() }.toMutableList()
        ratings =
            ratings.filter {
                !deletedIds.contains(it.id)
            }.toMutableList()
    }

    handler.invoke(
        RatingsMergeResult(
            ratings,
            updatedIds,
            deletedIds
        )
    )
}
