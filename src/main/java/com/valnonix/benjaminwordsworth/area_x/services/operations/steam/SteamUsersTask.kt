/*
 * Looks up profile data for a batch of Steam IDs in one request. All IDs go into a single
 * SteamUsersRequest, and execute sends it through SteamNetworkCoordinator. The callback turns the
 * cleaned JSON into a SteamUserList with Gson. completion receives the users nested under
 * steamUsers, an empty list when that path is missing, or null when there is no result or an
 * exception occurs.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUserList
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.steam.SteamUsersRequest
import com.google.gson.Gson

internal class SteamUsersTask(val steamIds: ArrayList<String>): NetworkOperation {
    override fun request(): NetworkRequest {
        return SteamUsersRequest(steamIds, "YOUR_STEAM_API_KEY")
    }

    fun execute(dispatcher: SteamNetworkCoordinator, completion: (users: ArrayList<SteamUser>?) -> Unit) {
        dispatcher.execute(request()) { response ->

            if (response?.result != null) {

                try {
                    val json = JsonHelper().removeEscapes(response.result.toString().trim())
                    // Each callback builds its own JsonHelper and Gson, so no parser state carries
                    // over between requests.
                    val model = Gson().fromJson<SteamUserList>(json, SteamUserList::class.java)

                    completion(
                        ArrayList(model?.steamUsers?.users ?: listOf())
                    )
                } catch (ex: Exception) {
                    completion(null)
                }
            } else {
                completion(null)
            }
        }
    }
}
