/*
 * Wraps a game id and a favourited flag as a NetworkOperation, whose request() builds a new
 * GameFavouritedRequest from those two values on every call.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.GameFavouritedRequest

class GameFavouritedTask(
        val gameId: String, val isFavourited: Boolean) : NetworkOperation {

    override fun request(): NetworkRequest {
        return GameFavouritedRequest(gameId = gameId, isFavourited = isFavourited)
    }
}
