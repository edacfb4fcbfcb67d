/*
 * Fetches the game list for one Steam ID. request() builds a SteamUserGamesRequest, and execute
 * sends it through SteamNetworkCoordinator. The callback strips escapes from the trimmed result,
 * parses it as a SteamGamesResponse with Gson and reports the games, or null, through completion.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGamesResponse
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.steam.SteamUserGamesRequest
import com.google.gson.Gson

internal class SteamUserGamesTask(val steamId: String) : NetworkOperation {
    override fun request(): NetworkRequest {
        return SteamUserGamesRequest(steamId, "YOUR_STEAM_API_KEY")
    }

    fun execute(dispatcher: SteamNetworkCoordinator, completion: (game: ArrayList<SteamGame>?) -> Unit) {
        dispatcher.execute(request()) { response ->

            if (response?.result != null) {

                try {
                    // Trimming runs first, so removeEscapes and Gson both see the text without
                    // leading or trailing whitespace.
                    val json = JsonHelper().removeEscapes(response.result.toString().trim())
                    val model = Gson().fromJson<SteamGamesResponse>(json, SteamGamesResponse::class.java)

                    completion(
                        ArrayList(model?.gameCollection?.games ?: listOf())
                    )
                } catch (ex: Exception) {
                    // An exception from cleaning or parsing is not rethrown; it reaches the caller
                    // only as a null list, the same signal as a missing result.
                    completion(null)
                }
            } else {
                completion(null)
            }
        }
    }
}
