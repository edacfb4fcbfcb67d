/*
 * Fetches the games of one franchise: execute() sends request() through the given dispatcher,
 * parses the JSON result with the shared Gson instance and reports games or an error to the
 * handler as a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.franchise

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseGames
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseGamesRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.franchise.FranchiseGamesRequest

class FranchiseGamesTask(private val franchiseId: String) : NetworkOperation {

    override fun request(): NetworkRequest {
        return FranchiseGamesRequest(franchiseId)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<FranchiseGames>) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                try {
                    val rsp = JsonParser.gson.fromJson(response.result, FranchiseGamesRsp::class.java)
                    handler(Result.success(rsp.toGames()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // Uses the response's own error, or falls back to a NetworkError with a null
                // message when none came back.
                val error = response?.error ?: NetworkError(null)
                handler(Result.failure(error))
            }
        }
    }
}
