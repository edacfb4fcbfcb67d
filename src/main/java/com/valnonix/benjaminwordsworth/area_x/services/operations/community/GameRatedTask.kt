/*
 * Carries a game id with its ratings and builds a fresh GameRatedRequest from them on each
 * request() call.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.GameRatedRequest

class GameRatedTask(
        val gameId: String, val newRating: Int, val oldRating: Int?): NetworkOperation {

    override fun request(): NetworkRequest {
        // Named arguments bind the nullable oldRating and newRating by name, even though the
        // parameters are listed in a different order here.
        return GameRatedRequest(gameId = gameId, oldRating = oldRating, newRating = newRating)
    }

}
