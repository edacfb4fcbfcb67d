/*
 * Wraps a single unpaged ratings request for one game and user; the request is built once at
 * construction, so every request() call returns the same object.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.community.GameUserRatingsRequest

class GameUserRatingsTask(gameId: String, userId: String):
    NetworkOperation {
    private val req = GameUserRatingsRequest(gameId, userId)

    override fun request(): NetworkRequest {
        return req
    }
}
