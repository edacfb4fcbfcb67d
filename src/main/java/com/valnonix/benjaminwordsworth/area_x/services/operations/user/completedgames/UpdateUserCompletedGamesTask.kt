/*
 * Sends the user's completed games to the update endpoint and parses the returned list. init
 * converts each CompletedGame into a map once, so the request carries the values from construction
 * time, in input order. execute wraps UpdateUserCompletedGamesRequest in a dispatcher call and
 * gives the handler a parsed list on success. It reports a NetworkError when parsing throws, and
 * the response's error, or a default one, when there is no result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.completedgames.UserCompletedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames.UpdateUserCompletedGamesRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

class UpdateUserCompletedGamesTask(
    private val userId: String,
    games: List<CompletedGame>
) : NetworkOperation {

    private val gamesJson = ArrayList<Map<String, Any?>>()

    init {
        for (game in games) {
            val gameJson = mutableMapOf<String, Any>(
                "gameId" to game.gameId,
                "platform" to game.platform.value
            )
            // Only fields that carry a value are included. A null completedAt, a duration of 0 or
            // below, and an empty id are each dropped, leaving gameId and platform as the two keys
            // that are always present.
            game.completedAt?.let { gameJson["completedAt"] = it }
            if (game.duration > 0) gameJson["duration"] = game.duration
            if (game.id.isNotEmpty()) gameJson["id"] = game.id
            gamesJson.add(gameJson)
        }
    }

    override fun request(): NetworkRequest {
        return UpdateUserCompletedGamesRequest(userId, gamesJson)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserCompletedGameRsp>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            val successJson = response?.result
            // Success depends only on result being non-null; response.error is ignored in that
            // case.
            if (successJson != null) {
                try {
                    val rsp = ArrayList<UserCompletedGameRsp>()
                    rsp.addAll(JsonParser.gson.fromJson(successJson, Array<UserCompletedGameRsp>::class.java))
                    handler(Result.success(rsp.toList()))
                } catch (e: Exception) {
                    // The exception's localized message becomes the NetworkError text, so a parse
                    // failure reaches the handler as an ordinary failure Result.
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                val error = response?.error ?: NetworkError()
                handler(Result.failure(error))
            }
        }
    }
}
