/*
 * Serializes a list of completed games into JSON-ready maps and sends them in one bulk request for
 * a user. The maps are built once in init, so repeated request() calls send the same snapshot of
 * the values the games held at construction time. execute dispatches that request and gives the
 * handler one Result for each response: the parsed UserCompletedGameRsp list, a NetworkError
 * carrying the parse exception's message, or the response's own error.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.completedgames.UserCompletedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames.UserCompletedGamesBulkRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

class BulkUpdateUserCompletedGamesTask(
    private val userId: String,
    games: List<CompletedGame>
) : NetworkOperation {

    /**
     * Holds one map per input game, in input order; an empty games list produces an empty array.
     */
    private val gamesJson = ArrayList<Map<String, Any?>>()

    init {
        for (game in games) {
            val gameJson = mutableMapOf<String, Any>(
                "gameId" to game.gameId,
                "platform" to game.platform.value
            )
            // Optional fields are omitted rather than sent empty. completedAt is added only when
            // non-null, duration only when above 0, and id only when non-empty, so a game with
            // none of these is sent with just gameId and platform.
            game.completedAt?.let { gameJson["completedAt"] = it }
            if (game.duration > 0) gameJson["duration"] = game.duration
            if (game.id.isNotEmpty()) gameJson["id"] = game.id
            gamesJson.add(gameJson)
        }
    }

    override fun request(): NetworkRequest {
        return UserCompletedGamesBulkRequest(userId, gamesJson)
    }

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<List<UserCompletedGameRsp>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            val successJson = response?.result
            // Parsing is tried only when result is non-null, and any exception it throws becomes a
            // failure instead of escaping the callback.
            if (successJson != null) {
                try {
                    val rsp = ArrayList<UserCompletedGameRsp>()
                    rsp.addAll(JsonParser.gson.fromJson(successJson, Array<UserCompletedGameRsp>::class.java))
                    handler(Result.success(rsp.toList()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // If the whole response is null, a default NetworkError is reported so the handler
                // is still called.
                val error = response?.error ?: NetworkError()
                handler(Result.failure(error))
            }
        }
    }
}
