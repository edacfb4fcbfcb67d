/*
 * Wraps the given game ids in a GamesWithIdsRequest. The list is passed on as it is, so an empty
 * or duplicated id list reaches the request unchanged.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.GamesWithIdsRequest

class GamesTask(val gameIds: List<String>) : NetworkOperation {
    override fun request(): NetworkRequest = GamesWithIdsRequest(gameIds)
}
