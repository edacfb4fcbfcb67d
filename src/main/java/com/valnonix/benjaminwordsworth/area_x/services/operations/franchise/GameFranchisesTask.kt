/*
 * Fetches the franchises linked to one game: execute() sends the game's request through the
 * dispatcher, converts each parsed link response to a Franchise, and hands the list or an error to
 * the handler as a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.franchise

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseGameLinkRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.franchise.GameFranchisesRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

class GameFranchisesTask(private val gameId: String) : NetworkOperation {

    override fun request(): NetworkRequest {
        return GameFranchisesRequest(gameId)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<Franchise>>) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                try {
                    val list = mutableListOf<FranchiseGameLinkRsp>()
                    // Gson reads the body as an array, and the elements are then copied into a
                    // list so they can be mapped.
                    val rsps = JsonParser.gson
                            .fromJson(response.result, Array<FranchiseGameLinkRsp>::class.java)
                    list.addAll(rsps)
                    // Order follows the JSON array, and an empty array yields an empty success
                    // list.
                    val franchises = list.map {
                        it.toFranchise()
                    }
                    handler(Result.success(franchises))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // With no response or no result, the handler gets the response's error, or a
                // NetworkError with a null message.
                val error = response?.error ?: NetworkError(null)
                handler(Result.failure(error))
            }
        }
    }
}
