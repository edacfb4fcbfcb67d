/*
 * Wraps a game id and a wanted flag as a NetworkOperation, whose request() builds a new
 * GameWantedRequest from them on each call.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.GameWantedRequest

class GameWantedTask(
        val gameId: String, val isWanted: Boolean) : NetworkOperation {

    override fun request(): NetworkRequest {
        return GameWantedRequest(gameId = gameId, isWanted = isWanted)
    }
}
