/*
 * Fetches one game by its id. request() builds a GameRequest, and execute sends it through the
 * given dispatcher. It parses the JSON result as GameRsp, converts it with toGame, and hands the
 * outcome to the handler as a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.GameRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GameTask(private val gameId: String) : NetworkOperation {
    override fun request(): NetworkRequest = GameRequest(gameId)

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<Game>) -> Unit) {
        // The handler gets a failure in two cases. If parsing or conversion throws, the
        // exception's message is wrapped in a NetworkError. If there is no response or no result,
        // it gets the response's own error, or NetworkError(null) when that is missing too.
        dispatcher.execute(request()) { networkRsp ->
            networkRsp?.result?.let { json ->
                try {
                    handler(Result.success(JsonParser.gson.fromJson(json, GameRsp::class.java).toGame()))
                } catch (exception: Exception) {
                    handler(Result.failure(NetworkError(exception.localizedMessage)))
                }
            } ?: handler(Result.failure(networkRsp?.error ?: NetworkError(null)))
        }
    }
}
