/*
 * Sends a list of GameMatchReq entries for one service number through the dispatcher. It parses
 * the JSON result into a GameMatchResponse and reports it to the caller through a nullable
 * completion callback.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameMatchReq
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameMatchResponse
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.MatchGamesRequest

class MatchGamesTask(val games: List<GameMatchReq>, val service: Int) : NetworkOperation {
    override fun request(): NetworkRequest = MatchGamesRequest(games, service)

    fun execute(dispatcher: NetworkDispatcher, completion: (GameMatchResponse?) -> Unit) {
        // Every failure path calls completion(null): no response, a null result, or JSON that Gson
        // throws on. The response's error is not passed on, so a caller cannot tell these cases
        // apart from each other.
        dispatcher.execute(request()) { networkRsp ->
            networkRsp?.result?.let { json ->
                try {
                    val data = JsonParser.gson.fromJson(json, GameMatchResponse::class.java)
                    completion(data)
                } catch (exception: Exception) {
                    completion(null)
                }
            } ?: run {
                completion(null)
            }
        }
    }
}
