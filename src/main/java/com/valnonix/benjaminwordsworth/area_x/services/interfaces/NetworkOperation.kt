/*
 * Wraps a request with default ways to run it through a dispatcher. requestGames parses the
 * response JSON into a list of games, and executeRequest passes the raw result on unchanged.
 * Implementers only supply request().
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

interface NetworkOperation {
    fun request(): NetworkRequest

    fun requestGames(dispatcher: NetworkDispatcher, completion: (List<Game>?) -> Unit) {
        return dispatcher.execute(request()){ response: NetworkResponse? ->
            val result = response?.result
            if (result != null) {
                try {
                    val games: MutableList<GameRsp> = ArrayList()
                    // The result must be a JSON array of GameRsp objects, and each one is
                    // converted with toGame.
                    val rspGames = JsonParser.gson.fromJson(result,
                        Array<GameRsp>::class.java
                    )
                    games.addAll(rspGames)
                    completion.invoke(games.map { it.toGame() })
                } catch (ex: java.lang.Exception) {
                    completion.invoke(null)
                }
            } else completion.invoke(null)
        }
    }

    /**
     * A null response and a null result both reach completion as null.
     */
    fun executeRequest(dispatcher: NetworkDispatcher, completion: (Any?) -> Unit) =
        dispatcher.execute(request()) { response: NetworkResponse? ->
            completion(response?.result)
        }
}
