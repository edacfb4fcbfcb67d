/*
 * Requests profiles for several users at once and returns them as PSNFriendsProfiles through a
 * callback. The ID list becomes one comma-joined request. The response is parsed first after
 * JsonHelper().removeEscapes and, if that throws, again from the raw text.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriendsProfiles
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user.PSNFriendsProfilesRequest
import com.google.gson.GsonBuilder

/**
 * The order of userIds is kept in the joined request string.
 */
internal class PSNFriendsProfilesTask(val userIds: List<String>) : NetworkOperation{
    override fun request(): NetworkRequest {
        return PSNFriendsProfilesRequest( userIds.joinToString(","))
    }

    public fun execute(dispatcher : NetworkDispatcher, completion: (PSNFriendsProfiles?) -> Unit, ) {
        dispatcher.execute(request(), {result ->
            if(result?.result != null)
            {
                val profiles = try {
                    // The body is trimmed before escape processing, so whitespace around the JSON
                    // is dropped.
                    var jsonString = JsonHelper().removeEscapes(result.result.toString().trim())

                    GsonBuilder().setPrettyPrinting().setLenient().create().fromJson(jsonString, PSNFriendsProfiles::class.java)
                }
                catch(e: Exception)
                {
                    // Fall back to parsing the raw response without removing escapes
                    try {
                        // Both catch blocks take any Exception, so a parse error here is swallowed
                        // and becomes a null result.
                        JsonParser.gson.fromJson(result.result.toString().trim(), PSNFriendsProfiles::class.java)
                    }
                    catch (e: Exception)
                    {
                        null
                    }
                }
                // Gson returns null for an empty body, so completion can receive null without any
                // exception being thrown.
                completion(profiles)
            }
            else{
                completion(null)
            }
        })
    }
}
