/*
 * Wraps the wishlist network tasks behind callbacks, all sent through the one NetworkCoordinator
 * this instance owns. fetch and addGames turn the raw array result into a Result holding a
 * WantedGame list through resultToWishlist. removeGame and reorderGame report only a Boolean.
 * Every call is asynchronous, so callers learn the outcome only inside their completion lambda.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.models.user.wishlist.WishlistRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.RemoveUserWantedGameTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.UpdateWishlistTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.UserWishlistTask
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist.ReorderWishlistTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

class UserWishlistService {
    private val dispatcher = NetworkCoordinator()

    /**
     * A failed request reaches the caller as Result.failure carrying the same exception.
     */
    fun fetch(userId: String, completion: (Result<List<WantedGame>>) -> Unit) {
        UserWishlistTask(userId).fetchArray(dispatcher) {
            resultToWishlist(it) { result -> completion(result) }
        }
    }

    fun addGames(
        games: List<WantedGame>, userId: String, completion: (Result<List<WantedGame>>) -> Unit
    ) {
        // The completion gets the list mapped from the server's reply, not the games passed in.
        UpdateWishlistTask(userId, games).fetchArray(dispatcher) {
            resultToWishlist(it) { result -> completion(result) }
        }
    }

    fun removeGame(gameId: String, userId: String, completion: (Boolean) -> Unit) {
        RemoveUserWantedGameTask(userId, gameId).executeRequest(dispatcher) {
            // True when the task hands back any non-null value; the value itself is discarded.
            completion(it != null)
        }
    }

    fun reorderGame(gameId: String, position: Int, userId: String, completion: (Boolean) -> Unit) {
        ReorderWishlistTask(userId, gameId, position).executeRequest(dispatcher) {
            completion(it != null)
        }
    }

    // Keeps only the wishlist responses and maps each one to a WantedGame
    private fun resultToWishlist(
        result: Result<Any>,
        completion: (Result<List<WantedGame>>) -> Unit
    ) {
        // Example: a reply holding two WishlistRsp and one other object yields two WantedGame
        // entries.
        val e = result.exceptionOrNull()
        if (e == null) {
            // The success value is expected to be a List.
            val wishlist = (result.getOrNull() as List<*>)
                .filterIsInstance<WishlistRsp>()
                .map { WantedGame(it) }
            completion(Result.success(wishlist))
        } else completion(Result.failure(e))
    }
}
