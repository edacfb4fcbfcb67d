/*
 * Fetches the schema for one Steam app, identified by appId, and returns only its schema part. The
 * flow matches the other Steam tasks: the raw result is trimmed, escapes are removed, it is parsed
 * into SteamGameSchemaResponse, and null is returned on any failure. This task parses with the
 * shared JsonParser.gson rather than a new Gson instance.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGameSchema
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGameSchemaResponse
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.steam.SteamGameSchemaRequest

class SteamGameSchemaTask(val appId: Long): NetworkOperation {
    override fun request(): NetworkRequest = SteamGameSchemaRequest(
        appId = appId,
        steamKey = "YOUR_STEAM_API_KEY"
    )

    fun execute(dispatcher: SteamNetworkCoordinator, completion: (SteamGameSchema?) -> Unit) {
        dispatcher.execute(request()) {
            if (it?.result != null) {
                try {
                    val formattedString = JsonHelper().removeEscapes(it.result.toString().trim())
                    val response = JsonParser.gson.fromJson(formattedString, SteamGameSchemaResponse::class.java)
                    // Null is also passed here when Gson returns null, for example on blank input,
                    // or when the response has no schema. A null from this line therefore cannot
                    // be told apart from a request or parse failure.
                    completion(response?.schema)
                } catch (e: Exception) {
                    // Any exception from unescaping or parsing ends as null, with the cause
                    // discarded.
                    completion (null)
                }
            } else {
                completion (null)
            }
        }
    }
}
