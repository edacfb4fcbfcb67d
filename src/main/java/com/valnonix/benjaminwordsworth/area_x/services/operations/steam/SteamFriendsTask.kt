/*
 * Fetches a Steam user's friends list through the Steam dispatcher and hands back plain
 * SteamFriend objects. The raw result is trimmed and has its escapes removed by JsonHelper, then a
 * new Gson instance parses it into SteamFriendCollection. The completion gets null on any failure,
 * whether the result is missing or parsing throws. It gets a possibly empty list on success, so
 * callers can tell "no friends" apart from "request failed".
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamFriend
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamFriendCollection
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.steam.SteamFriendsRequest
import com.google.gson.Gson

class SteamFriendsTask(val steamId: String): NetworkOperation {
    override fun request(): NetworkRequest = SteamFriendsRequest(
        steamId = steamId,
        steamKey = "YOUR_STEAM_API_KEY"
    )

    fun execute(dispatcher: SteamNetworkCoordinator, completion: (ArrayList<SteamFriend>?) -> Unit) {
        dispatcher.execute(request()) {
            if (it?.result != null) {
                try {
                    val formattedString = JsonHelper().removeEscapes(it.result.toString().trim())
                    val collection = Gson().fromJson(formattedString, SteamFriendCollection::class.java)
                    // A missing collection, friendsList or friends value yields an empty list
                    // instead of null. The friends are copied into a new ArrayList.
                    completion (ArrayList(collection?.friendsList?.friends ?: emptyList()))
                } catch (e: Exception) {
                    // Parse errors are swallowed, and callers see only null, with no error detail.
                    completion (null)
                }
            } else {
                completion (null)
            }
        }
    }
}
