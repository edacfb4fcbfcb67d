/*
 * Fetches one page of a game's users' game-of-the-year entries and hands them back as model
 * objects through a Result callback. Paging code calls fetchArray, which forwards to execute;
 * execute sends request() through the dispatcher and turns the reply into either a list or a
 * NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game.community

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYearRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.community.GameUserGotysRequest

class GameUserGotysTask(override var page: Int, override var pageSize: Int, private val gameId: String):
    PaginatableNetworkOperation {
    /**
     * A new request is built on every call, so a changed page or pageSize is used on the next
     * fetch; note that pageSize is passed before page.
     */
    override fun request(): NetworkRequest {
        return GameUserGotysRequest(gameId, pageSize, page)
    }

    /**
     * This compiles because Result and List are covariant, so a handler for List<Any> can stand in
     * for one expecting List<GameUserGameOfTheYear>.
     */
    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<GameUserGameOfTheYear>>) -> Unit){
        dispatcher.execute(request())
        {
            // A missing response carries no error of its own, so a NetworkError with no message is
            // reported.
            if (it == null){
                handler(Result.failure(NetworkError(null)))
                return@execute
            }
            
            // When there is no result body, the response's own error is passed on if present.
            if (it.result == null){
                handler(Result.failure(it.error ?: NetworkError(null)))
                return@execute
            }
            
            try {
                // Any parsing or mapping exception is caught below and reported as a failure, so
                // the handler is called exactly once on each path.
                val rsp = JsonParser.gson.fromJson(it.result, Array<GameUserGameOfTheYearRsp>::class.java)
                val output = rsp.map { GameUserGameOfTheYear(it) }

                handler(Result.success(output))
            } catch(e: Exception){
                handler(Result.failure(NetworkError(e.localizedMessage)))
            }
        }
    }
}
