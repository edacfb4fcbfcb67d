/*
 * Wraps the wishlist reorder as a NetworkOperation, where each request() call builds a fresh
 * ReorderWishlistRequest from the stored user id, game id and position.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest

class ReorderWishlistTask(private val userId: String, private val gameId: String, private val newPosition: Int): NetworkOperation {

    override fun request(): NetworkRequest {
        return ReorderWishlistRequest(userId, gameId, newPosition)
    }
}
