/*
 * Builds a request that removes a game from a user's favourites. The constructor packs the user
 * id, the game id and the platform values into a nested payload once, and request() sends that
 * payload with the DELETE method through UserFavouritesRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites.UserFavouritesRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class RemoveFavouriteGameTask(
    userId: String,
    gameId: String,
    platforms: List<PlatformType>
) : NetworkOperation {
    private val payload: Map<String, Any>

    init {
        val data = mapOf(
            "gameId" to gameId,
            "platforms" to platforms.map { it.value }
        )

        // The user id sits at the top level beside the nested data. Platforms are stored by their
        // value, not as enum objects, and an empty platform list still yields an empty "platforms"
        // entry.
        payload = mapOf(
            "id" to userId,
            "data" to data
        )
    }

    override fun request(): NetworkRequest {
        return UserFavouritesRequest(payload, HttpConstants.DeleteMethod)
    }
}
