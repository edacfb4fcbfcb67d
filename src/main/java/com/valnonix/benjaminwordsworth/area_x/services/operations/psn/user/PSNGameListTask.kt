/*
 * Loads one page of an account's game list and returns it as a PSNGameList through a callback.
 * Unlike the friend tasks, this class is public, and its request carries accountId, offset and
 * pageSize in that order. The response goes through the same two-step parse and ends in
 * completion(page) or completion(null).
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameList
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user.PSNGameListRequest
import com.google.gson.GsonBuilder

public class PSNGameListTask(val accountId: String, val offset: Int, val pageSize: Int) : NetworkOperation {
    override fun request(): NetworkRequest {
        return PSNGameListRequest(accountId,offset,pageSize)
    }

    public fun execute(dispatcher : NetworkDispatcher, completion: (PSNGameList?) -> Unit) {
        dispatcher.execute(request(), {result ->
            if(result?.result != null)
            {
                // page holds the parsed list, or null if both parse attempts threw.
                val page = try {
                    var jsonString = JsonHelper().removeEscapes(result.result.toString().trim())

                    // If removeEscapes turns the text into invalid JSON, the exception falls
                    // through to the raw-body attempt below.
                    GsonBuilder().setPrettyPrinting().setLenient().create().fromJson(jsonString, PSNGameList::class.java)
                }
                catch(e: Exception)
                {
                    // Fall back to parsing the raw response without removing escapes
                    try {
                        JsonParser.gson.fromJson(result.result.toString().trim(), PSNGameList::class.java)
                    }
                    catch (e: Exception)
                    {
                        null
                    }
                }
                // completion is called inside the dispatcher callback, on whichever thread the
                // dispatcher calls back on.
                completion(page)
            }
            else{
                completion(null)
            }
        })
    }
}
