/*
 * Runs rating fetch, update and delete tasks on the given dispatcher and reports through
 * callbacks. Responses are turned into UserRating with toRating(userId). Every method answers at
 * once with a failure value when userId is empty, without a network call. updateRatings fans out
 * to updateRating and calls its handler once, after every reply has arrived.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.ratings

import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings.DeleteUserGameRatingsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings.UpdateUserRatingTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings.UserRatingsFetchTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

class UserGameRatingService(val dispatcher: NetworkDispatcher) {
    /**
     * Call the network to fetch all game ratings for the given user.
     */
    fun fetch(userId: String, handler: (List<UserRating>?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
            return
        }
        val task = UserRatingsFetchTask(userId = userId)
        task.execute(dispatcher) { result ->
            if (result.isSuccess) {
                // Each response item is converted with the caller's userId.
                handler(result.getOrThrow().map { it.toRating(userId) })
            } else {
                handler(null)
            }
        }
    }

    /**
     * Make multiple separate network requests for each game rating and return the _updated_
     * game ratings.
     */
    fun updateRatings(userId: String, updatedRatings: List<UserRating>,
                      handler: (List<UserRating>?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
            return
        }
        if (updatedRatings.isEmpty()) {
            // Empty input answers with an empty list rather than null, so nothing-to-do differs
            // from failure.
            handler(listOf())
            return
        }
        val data = mutableListOf<UserRating>()
        // count includes failed replies too, so the handler still fires after the last reply. For
        // example, three updates with one failure deliver two ratings, in reply order.
        var count = 0
        updatedRatings.forEach { r ->
            updateRating(userId, r) { result ->
                count++
                if (result.isSuccess) {
                    data.add(result.getOrThrow())
                }
                if (count == updatedRatings.count()) {
                    if (data.isEmpty()) {
                        // null only when every update failed.
                        handler(null)
                    } else {
                        handler(data)
                    }
                }
            }
        }
    }

    /**
     * Fire network request for single game rating to be updated.
     */
    fun updateRating(userId: String, updatedRating: UserRating,
                     handler: (Result<UserRating>) -> Unit) {
        if (userId.isEmpty()) {
            // An empty userId is reported as a NetworkError with status 400.
            handler(Result.failure(NetworkError(null, 400)))
            return
        }
        val task = UpdateUserRatingTask(userId = userId, rating = updatedRating)
        task.execute(dispatcher) { result ->
            result.exceptionOrNull()?.let { e ->
                handler(Result.failure(e))
            } ?: run {
                handler(Result.success(result.getOrThrow().toRating(userId)))
            }
        }
    }

    /**
     * Fire a network request to delete the given game ratings.
     */
    fun deleteRatings(userId: String, ratings: List<UserRating>, handler: (Boolean) -> Unit) {
        if (userId.isEmpty()) {
            handler(false)
            return
        }
        val task = DeleteUserGameRatingsTask(userId = userId, ratings = ratings)
        task.executeRequest(dispatcher) {
            // Reports true whenever the task callback value is non-null.
            handler.invoke(it != null)
        }
    }
}
