/*
 * Holds the arguments for moving one favourite game to a new position on one platform. request()
 * passes them straight to ReorderUserFavouritesRequest, with the platform reduced to its value.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites.ReorderUserFavouritesRequest

class ReorderUserFavouritesTask(
    val userId: String,
    val gameId: String,
    val newPosition: Int,
    val platform: PlatformType
) : NetworkOperation {
    override fun request(): NetworkRequest {
        return ReorderUserFavouritesRequest(userId, gameId, newPosition, platform.value)
    }
}
