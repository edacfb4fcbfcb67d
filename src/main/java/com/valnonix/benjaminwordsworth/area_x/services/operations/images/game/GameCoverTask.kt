/*
 * Describes the network request for a stored game's cover image by wrapping the game's id, the
 * fixed image name "gameCover" and the caller's token in a new GameImageRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.images.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.images.GameImageRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GameCoverTask(val game: Game, val token: String) : NetworkImageOperation {
    override fun request(): NetworkRequest {
        return GameImageRequest(game.id, "gameCover", token)
    }
}
