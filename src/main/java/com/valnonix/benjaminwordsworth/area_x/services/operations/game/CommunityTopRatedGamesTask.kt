/*
 * Wraps a CommunityTopRatedGamesRequest, which takes no arguments, as a NetworkOperation; each
 * request() call builds a fresh request object.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.CommunityTopRatedGamesRequest

class CommunityTopRatedGamesTask : NetworkOperation {
    override fun request(): NetworkRequest = CommunityTopRatedGamesRequest()
}
