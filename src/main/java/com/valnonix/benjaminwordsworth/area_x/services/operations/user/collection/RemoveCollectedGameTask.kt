/*
 * Builds a removal payload naming a user and, for each game, the platforms to remove it from. The
 * payload is sent as a UserCollectionRequest using the HTTP DELETE method.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.collection.UserCollectionRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class RemoveCollectedGameTask(userId: String, games: List<Pair<String, List<PlatformType>>>) : NetworkOperation {

    private val payload: Map<String, Any>

    /**
     * Single-game form that wraps the game in a one-element list, so both constructors produce the
     * same payload shape.
     */
    constructor(userId: String, gameId: String, platforms: List<PlatformType>) : this(userId, listOf(Pair(gameId, platforms)))

    init {
        val platforms = mutableListOf<Map<String, Any>>()

        games.forEach { game ->
            platforms.add(mapOf("gameId" to game.first, "platforms" to game.second.map { it.value }))
        }

        // For example, gameId "g1" with two platforms gives id set to userId and games holding one
        // map: gameId "g1" plus a list of the two platform values.
        payload = mapOf("id" to userId, "games" to platforms)
    }

    override fun request(): NetworkRequest {
        return UserCollectionRequest(payload, HttpConstants.DeleteMethod)
    }
}
