/*
 * Fetches a user's trophy group data for one game and passes a PSNGameUserGroupsRsp, or null, to a
 * callback. request() maps the platform to a service name and wraps it in a PSNTrophyGroupRequest.
 * execute() sends the request through the dispatcher and tries two parses of the reply before
 * giving up with null. Unlike the titles task, no Result is used, so the cause of a null is not
 * reported.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameUserGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies.PSNTrophyGroupRequest
import com.google.gson.GsonBuilder

class PSNUserTrophyGroupsTask(
    val accountId: String,
    val gameId: String,
    val platform: String,
) : NetworkOperation {

    override fun request(): NetworkRequest {
        // PS5 titles use the trophy2 service
        val pf = run {
            // Only the platform is lowercased, so "PS5" matches and selects trophy2; "PS4" gives
            // trophy.
            if (platform.lowercase() == "ps5") {
                "trophy2"
            } else {
                "trophy"
            }
        }
        return PSNTrophyGroupRequest(accountId,gameId,pf)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (PSNGameUserGroupsRsp?) -> Unit) {
        dispatcher.execute(
            request()
        ) { response ->
            if (response?.result != null) {
                try {
                    // The reply is stringified, trimmed and passed through removeEscapes before
                    // the lenient parse.
                    val data = JsonHelper().removeEscapes(response.result.toString().trim())

                    val game = GsonBuilder()
                        .setPrettyPrinting()
                        .setLenient()
                        .create()
                        .fromJson(data, PSNGameUserGroupsRsp::class.java)

                    completion(game)
                } catch(e: Exception) {
                    // Retry on the raw text with the shared parser
                    try {
                        // If the first parse throws, the raw trimmed reply is parsed again with
                        // JsonParser.gson.
                        val game = JsonParser.gson.fromJson(response.result.toString().trim(), PSNGameUserGroupsRsp::class.java)
                        completion(game)
                    } catch (e: Exception) {
                        // Null is delivered when the fallback parse also throws.
                        completion(null)
                    }
                }
            } else {
                completion(null)
            }
        }
    }
}
