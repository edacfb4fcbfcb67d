/*
 * Wraps a CommunityMostWantedGamesRequest, which takes no arguments, as a NetworkOperation; each
 * request() call builds a fresh request object.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.CommunityMostWantedGamesRequest

class CommunityMostWantedGamesTask : NetworkOperation {
    override fun request(): NetworkRequest = CommunityMostWantedGamesRequest()
}
