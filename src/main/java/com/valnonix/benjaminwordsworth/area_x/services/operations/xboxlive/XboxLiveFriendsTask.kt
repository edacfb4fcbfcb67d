/*
 * Fetches the Xbox Live friends of one xuid and reports them through a nullable callback. The raw
 * dispatcher result is trimmed and parsed with the shared Gson instance into XBLFriendsRsp, whose
 * friends list is passed on as is.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends.XBLFriendRsp
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends.XBLFriendsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.XboxLiveFriendsRequest

class XboxLiveFriendsTask(val xuid: String) : NetworkOperation {
    override fun request(): NetworkRequest = XboxLiveFriendsRequest(xuid)

    fun execute(dispatcher: NetworkDispatcher, completion: (List<XBLFriendRsp>?) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            val result = rsp?.result
            if (result != null) {
                try {
                    // The result is stringified and trimmed before parsing, so surrounding
                    // whitespace does not reach Gson.
                    val rsp = JsonParser.gson.fromJson(result.toString().trim(), XBLFriendsRsp::class.java)
                    completion(rsp.friends)
                } catch (ex: Exception) {
                    // A null here and a null for a missing result look the same to the caller.
                    completion(null)
                }
            } else {
                completion(null)
            }
        }
    }
}
