/*
 * Builds a profile request for one numeric user id with a fixed list of profile settings, sends it
 * through the supplied dispatcher, and reports the first parsed profile to the callback as a
 * Result. execute calls request() itself, so each call builds a new request.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.profile

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile.XBLProfileRsp
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile.XBLProfilesRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.XboxLiveProfileRequest

class XboxLiveProfileTask(val userId: String) : NetworkOperation {

    override fun request(): NetworkRequest {
        // The list is passed unchanged to the request alongside the id list.
        val settings = listOf("AccountTier", "PreferredColor", "Watermarks", "Bio", "RealName", "TenureLevel", "GameDisplayPicRaw", "Location", "Gamerscore")
        // A non-numeric user id results in a request without any user ids
        val longId = userId.toLongOrNull()
        return if (longId != null) {
            XboxLiveProfileRequest(listOf(longId), settings)
        } else {
            XboxLiveProfileRequest(emptyList(), settings)
        }
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Result<XBLProfileRsp>) -> Unit) {
        dispatcher.execute(request()) { response ->
            val jsonResponse = response?.result
            if (jsonResponse != null) {
                try {
                    // Parsing sits inside try, so malformed JSON reaches the callback as a failure
                    // instead of throwing out of the dispatcher callback.
                    val rsp = JsonParser.gson.fromJson(jsonResponse.toString().trim(), XBLProfilesRsp::class.java)
                    // Only the first user is returned, and a null or empty users list both become
                    // the "No profile found" failure.
                    val profile = rsp.users?.firstOrNull()
                    if (profile != null) {
                        completion(Result.success(profile))
                    } else {
                        completion(Result.failure(NetworkError("No profile found")))
                    }
                } catch (e: Exception) {
                    completion(Result.failure(e))
                }
            } else {
                // A null response, or one with neither a result nor an error, is reported with
                // this fixed message.
                val error = response?.error ?: NetworkError("Authentication failed")
                completion(Result.failure(error))
            }
        }
    }
}
