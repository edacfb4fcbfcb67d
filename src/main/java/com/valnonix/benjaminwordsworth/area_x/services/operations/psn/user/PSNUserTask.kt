/*
 * Fetches a single user's record by account ID and passes the parsed PSNUser to a callback.
 * execute() sends the PSNUserRequest through the dispatcher. The callback parses the trimmed body
 * leniently after escape removal, falls back to the shared JsonParser.gson on the raw body, and
 * calls completion once per dispatcher callback with the user or null.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user.PSNUserRequest
import com.google.gson.GsonBuilder

/**
 * Each instance is tied to one accountId, and request() builds a fresh PSNUserRequest on every
 * call.
 */
public class PSNUserTask(val accountId: String) : NetworkOperation {
    override fun request(): NetworkRequest {
        return PSNUserRequest(accountId)
    }

    public fun execute(dispatcher : NetworkDispatcher, completion: (PSNUser?) -> Unit) {
        dispatcher.execute(request(), {result ->
            if(result?.result != null)
            {
                val user = try {
                    // result.result is converted with toString(), so a payload that is not a
                    // string is parsed from its string form.
                    var jsonString = JsonHelper().removeEscapes(result.result.toString().trim())

                    GsonBuilder().setPrettyPrinting().setLenient().create().fromJson(jsonString, PSNUser::class.java)
                }
                catch(e: Exception)
                {
                    // Fall back to parsing the raw response without removing escapes
                    try {
                        JsonParser.gson.fromJson(result.result.toString().trim(), PSNUser::class.java)
                    }
                    catch (e: Exception)
                    {
                        null
                    }
                }
                completion(user)
            }
            else{
                completion(null)
            }
        })
    }
}
