/*
 * Builds a GameImageRequest for any image name the caller chooses, needing only a game id string
 * rather than a stored Game, and passes the token through as given.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.images.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.images.GameImageRequest

class GameImageTask(val gameId: String, val token: String, val imageName: String) : NetworkImageOperation {
    override fun request(): NetworkRequest {
        return GameImageRequest(gameId, imageName, token)
    }
}
