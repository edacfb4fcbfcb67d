/*
 * Reduces each backlog game to its gameId and platformsCsv value and sends them with the user id
 * in an UpdateBacklogRequest through a dispatcher. It then parses the JSON reply into a list of
 * backlog entries for the handler. Parsing and error handling follow the same pattern as the
 * backlog fetch: a missing result and a parse exception both end as a failure Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.backlog.GameBacklogRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog.UpdateBacklogRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame

/**
 * operation for updating the backlog games with their platforms
 */
class UpdateBacklogTask(val userId: String, val games: List<BacklogGame>) : NetworkOperation {
    /**
     * retrieve request object
     * always returns instance of UpdateBacklogRequest
     * @return request
     */
    override fun request(): NetworkRequest {
        return UpdateBacklogRequest(userId = userId, games = games.map {
            // Each game becomes a two-key map. An empty games list still sends the request, with
            // an empty list.
            mapOf(
                "gameId" to it.gameId,
                "platforms" to it.platformsCsv
            )
        })
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<GameBacklogRsp>>) -> Unit) {
        dispatcher.execute(request = request()) {
            it?.result?.let {
                try {
                    val backlog = ArrayList<GameBacklogRsp>()
                    backlog.addAll(JsonParser.gson.fromJson(it, Array<GameBacklogRsp>::class.java))
                    handler(Result.success(backlog.toList()))
                } catch (ex: Exception) {
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } ?: run {
                // When the response itself is null, it?.error is null too, so a NetworkError with
                // a null message is reported.
                handler(Result.failure(it?.error ?: NetworkError(null)))
            }
        }
    }
}
