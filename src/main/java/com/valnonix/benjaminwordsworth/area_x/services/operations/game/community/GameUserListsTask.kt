/*
 * Fetches one page of the user-made lists that include a given game and converts each parsed entry
 * into a UserGameList. fetchArray lets generic paging code drive this task by forwarding to
 * execute. Each outcome, whether a missing response, a missing body, a parse error or success,
 * reaches the handler once as a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game.community

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameList
import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameListRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.community.GameUserListsRequest

class GameUserListsTask(override var page: Int, override var pageSize: Int, private val gameId: String):
    PaginatableNetworkOperation {
    /**
     * The request is rebuilt from the current page and pageSize on each call, so callers can
     * advance page between fetches.
     */
    override fun request(): NetworkRequest {
        return GameUserListsRequest(gameId,pageSize, page)

    }

    /**
     * The generic List<Any> handler is accepted by execute because Result and List are both
     * covariant.
     */
    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<UserGameList>>) -> Unit){
        dispatcher.execute(request())
        {
            if (it == null){
                handler(Result.failure(NetworkError(null)))
                return@execute
            }
            
            // The server's error is preferred; an empty NetworkError is used only when none was
            // supplied.
            if (it.result == null) {
                handler(Result.failure(it.error ?: NetworkError(null)))
                return@execute
            }
            
            try {
                // The body is read as a JSON array, and each element is wrapped one to one, so an
                // empty array yields an empty success list.
                val rsp = JsonParser.gson.fromJson(it.result, Array<UserGameListRsp>::class.java)
                val output = rsp.map { UserGameList(it) }
                
                handler(Result.success(output))
            } catch(e: Exception) {
                // The exception's localized message becomes the error text, so it may be null.
                handler(Result.failure(NetworkError(e.localizedMessage)))
            }
            
        }
        
    }
}
