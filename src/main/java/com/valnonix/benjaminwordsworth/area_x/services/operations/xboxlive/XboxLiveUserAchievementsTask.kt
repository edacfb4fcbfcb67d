/*
 * Fetches an Xbox Live user summary for one xuid. The trimmed raw result is parsed with the shared
 * Gson instance into XboxLiveUserSummary, and the callback receives null on any failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.XboxLiveUserAchievementsRequest

class XboxLiveUserAchievementsTask(
    val xuid: String
) : NetworkOperation {
    override fun request(): NetworkRequest = XboxLiveUserAchievementsRequest(xuid)

    fun execute(dispatcher: NetworkDispatcher, completion: (XboxLiveUserSummary?) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            val result = rsp?.result
            if (result != null) {
                try {
                    // Unlike the game-achievements task, there is no retry with escapes removed,
                    // so escaped JSON ends up as null.
                    val rsp = JsonParser.gson.fromJson(result.toString().trim(), XboxLiveUserSummary::class.java)
                    completion(rsp)
                } catch (ex: Exception) {
                    // Parse errors are dropped silently. A null cannot be told apart from a
                    // missing result.
                    completion(null)
                }
            } else {
                completion(null)
            }
        }
    }
}
