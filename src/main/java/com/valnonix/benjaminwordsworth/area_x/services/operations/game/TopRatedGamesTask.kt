/*
 * Maps each platform to its rating key and asks TopRatedGamesRequest for games across those keys.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.TopRatedGamesRequest

class TopRatedGamesTask(platforms: ArrayList<PlatformType>) : NetworkOperation {
    val platformKeys = arrayListOf<String>()

    init {
        platforms.onEach {
            platformKeys.add(it.networkRatingKey())
        }
    }

    /**
     * totalGames is fixed at 100, whatever platforms are given.
     */
    override fun request(): NetworkRequest = TopRatedGamesRequest(
        platformKeys = platformKeys,
        totalGames = 100
    )
}
