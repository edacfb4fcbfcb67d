/*
 * Describes the network request for a stored game's artwork image by wrapping the game's id, the
 * fixed image name "artwork_huge" and the caller's token in a GameImageRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.images.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.images.GameImageRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GameArtworkTask(val game: Game, val token: String) : NetworkImageOperation {
    override fun request(): NetworkRequest {
        return GameImageRequest(game.id, "artwork_huge", token)
    }
}
