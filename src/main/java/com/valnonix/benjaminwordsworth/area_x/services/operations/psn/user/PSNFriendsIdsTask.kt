/*
 * Fetches one page of an account's friend IDs and hands the parsed PSNFriendsIds to a callback.
 * request() wraps the constructor values in a PSNFriendsIdsRequest, and execute() hands that
 * request to the dispatcher. The dispatcher's callback parses the body in up to two attempts and
 * then calls completion once.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriendsIds
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user.PSNFriendsIdsRequest
import com.google.gson.GsonBuilder

/**
 * offset and limit go into the request unchanged, so the caller drives paging.
 */
internal class PSNFriendsIdsTask(val accountId: String, val offset: Int, val limit: Int) : NetworkOperation{
    override fun request(): NetworkRequest {
        return PSNFriendsIdsRequest(accountId, offset, limit)
    }

    public fun execute(dispatcher : NetworkDispatcher, completion: (PSNFriendsIds?) -> Unit, ) {
        dispatcher.execute(request(), {result ->
            if(result?.result != null)
            {
                // A null result and a body that fails both parses both end in completion(null), so
                // callers cannot tell the two cases apart.
                val ids = try {
                    var jsonString = JsonHelper().removeEscapes(result.result.toString().trim())

                    GsonBuilder().setPrettyPrinting().setLenient().create().fromJson(jsonString, PSNFriendsIds::class.java)
                }
                catch(e: Exception)
                {
                    // Fall back to parsing the raw response without removing escapes
                    try {
                        // Runs only if the first attempt throws, and parses the trimmed raw body
                        // with the shared JsonParser.gson.
                        JsonParser.gson.fromJson(result.result.toString().trim(), PSNFriendsIds::class.java)
                    }
                    catch (e: Exception)
                    {
                        null
                    }
                }
                completion(ids)
            }
            else{
                completion(null)
            }
        })
    }
}
