/*
 * Fetches stats for a single xuid in one title. request() wraps both values into a stats request,
 * and execute sends it through the given dispatcher. The whole parsed stats groups object then
 * goes to the callback as a Result, with nothing filtered after parsing.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.stats

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats.XBLGameUserStatsGroups
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.stats.XBLUserStatsRequest

class XBLUserStatsTask(
    val titleId: String,
    val xuid: String
) : NetworkOperation {

    override fun request(): NetworkRequest {
        return XBLUserStatsRequest(titleId, listOf(xuid))
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Result<XBLGameUserStatsGroups>) -> Unit) {
        dispatcher.execute(request()) { response ->
            val jsonResponse = response?.result
            if (jsonResponse != null) {
                try {
                    // Any exception from parsing is caught below and delivered as a failure.
                    val rsp = JsonParser.gson.fromJson(jsonResponse.toString().trim(), XBLGameUserStatsGroups::class.java)
                    completion(Result.success(rsp))
                } catch (e: Exception) {
                    completion(Result.failure(e))
                }
            } else {
                // Without a result, the response's own error is forwarded, and if there is none a
                // NetworkError with a null message is used.
                val error = response?.error ?: NetworkError(null)
                completion(Result.failure(error))
            }
        }
    }
}
