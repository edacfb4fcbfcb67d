/*
 * Looks up presence for a list of users and delivers the parsed PSNUserPresences to a callback.
 * request() joins the IDs into one request, and execute() sends it through the dispatcher. The
 * callback tries a lenient Gson parse of the text returned by removeEscapes, then the shared
 * parser on the raw body, and calls completion once.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresences
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user.PSNFriendsPresenceRequest
import com.google.gson.GsonBuilder

internal class PSNFriendsPresenceTask(val userIds: List<String>) : NetworkOperation{
    override fun request(): NetworkRequest {
        // IDs are joined with commas and no spaces, so ["a1", "b2"] becomes "a1,b2".
        return PSNFriendsPresenceRequest( userIds.joinToString(","))
    }

    public fun execute(dispatcher : NetworkDispatcher, completion: (PSNUserPresences?) -> Unit, ) {
        dispatcher.execute(request(), {result ->
            if(result?.result != null)
            {
                val presences = try {
                    var jsonString = JsonHelper().removeEscapes(result.result.toString().trim())

                    // setLenient lets Gson accept loosely formed JSON such as unquoted names, and
                    // a new Gson instance is built for every response.
                    GsonBuilder().setPrettyPrinting().setLenient().create().fromJson(jsonString, PSNUserPresences::class.java)
                }
                catch(e: Exception)
                {
                    // Fall back to parsing the raw response without removing escapes
                    try {
                        JsonParser.gson.fromJson(result.result.toString().trim(), PSNUserPresences::class.java)
                    }
                    catch (e: Exception)
                    {
                        null
                    }
                }
                completion(presences)
            }
            else{
                // Reached when the dispatcher returns no result object or that object's result
                // field is null.
                completion(null)
            }
        })
    }
}
