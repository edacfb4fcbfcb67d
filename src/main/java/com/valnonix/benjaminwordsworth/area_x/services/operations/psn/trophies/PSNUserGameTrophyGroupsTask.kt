/*
 * Fetches one user's trophy groups for a single game and delivers a PSNGameUserTrophyGroupsRsp, or
 * null, to a callback. request() picks the trophy or trophy2 service name from the platform and
 * builds a PSNGameTrophyGroupsRequest with it. execute() dispatches that request and parses the
 * response the same two ways as the titles task. Null means either no usable response or that both
 * parses failed, and callers cannot tell these apart.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameUserTrophyGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies.PSNGameTrophyGroupsRequest
import com.google.gson.GsonBuilder

class PSNUserGameTrophyGroupsTask(
    val accountId: String,
    val gameId: String,
    val platform: String,
) : NetworkOperation {

    override fun request(): NetworkRequest {
        // PS5 titles use the trophy2 service
        val pf = run {
            // Both sides are lowercased, so "PS5" and "ps5" select trophy2, while "PS4", "PSVITA"
            // or any other value, including an empty one, selects trophy.
            if (platform.lowercase() == "ps5".lowercase()) {
                "trophy2"
            } else {
                "trophy"
            }
        }
        // The chosen service name goes in as the third argument, after the account and game ids.
        return PSNGameTrophyGroupsRequest(accountId,gameId,pf)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (PSNGameUserTrophyGroupsRsp?) -> Unit) {
        dispatcher.execute(
            request()
        ) { response ->
            if (response?.result != null) {
                try {
                    // First attempt: the trimmed text goes through removeEscapes and is then
                    // parsed by a new lenient Gson built on each call.
                    val data = JsonHelper().removeEscapes(response.result.toString().trim())

                    val game = GsonBuilder()
                        .setPrettyPrinting()
                        .setLenient()
                        .create()
                        .fromJson(data, PSNGameUserTrophyGroupsRsp::class.java)

                    completion(game)
                } catch(e: Exception) {
                    // Retry on the raw text with the shared parser
                    try {
                        // Second attempt: the trimmed text is parsed without removeEscapes, using
                        // the shared parser.
                        val game = JsonParser.gson.fromJson(response.result.toString().trim(), PSNGameUserTrophyGroupsRsp::class.java)
                        completion(game)
                    } catch (e: Exception) {
                        completion(null)
                    }
                }
            } else {
                // A null response or result gives null, the same value as a parse failure.
                completion(null)
            }
        }
    }
}
