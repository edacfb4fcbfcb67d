/*
 * Builds a DELETE request that removes games from a user's completed list, with each game naming
 * the platforms it is removed from. The payload is assembled once in init from (gameId, platforms)
 * pairs, and the secondary constructor wraps a single game into a one-element list. The class only
 * supplies request(); it does not parse a response.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames.UserCompletedGamesRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class RemoveCompletedGameTask(
    userId: String,
    games: List<Pair<String, List<PlatformType>>>
) : NetworkOperation {

    private val payload: Map<String, Any>

    init {
        val payloadGames: MutableList<Map<String, Any>> = ArrayList()

        for (game in games) {
            val gamePlatforms: MutableList<Any> = ArrayList()
            for (platform in game.second) {
                gamePlatforms.add(platform.value)
            }
            // For example, a pair of "g1" and platforms [a, b] becomes gameId "g1" with platforms
            // [a.value, b.value]; an empty platform list is still sent as an empty array.
            payloadGames.add(mapOf("gameId" to game.first, "platforms" to gamePlatforms))
        }
        payload = mapOf("id" to userId, "games" to payloadGames)
    }

    // Network operation
    override fun request() : NetworkRequest {
        return UserCompletedGamesRequest(payload, HttpConstants.DeleteMethod)
    }

    // Convenience
    constructor(
        userId: String, gameId: String, platforms: List<PlatformType>
    ) : this(userId, listOf(Pair(gameId, platforms)))
}
