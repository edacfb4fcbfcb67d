/*
 * Fetches one user's achievements for one app and hands them to a callback. request() builds the
 * SteamUserAchievementsRequest, and execute passes it to SteamNetworkCoordinator. The dispatcher's
 * callback trims and unescapes the result text, parses it with Gson and calls completion. The
 * callback gets null when there is no result or an exception is thrown, and a list, possibly
 * empty, otherwise.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.steam

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGameUserAchievement
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUserGameStatsResponse
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.steam.SteamUserAchievementsRequest
import com.google.gson.Gson

internal class SteamUserAchievementsTask(val appId: Long, val steamId: String) : NetworkOperation {
    override fun request(): NetworkRequest {
        return SteamUserAchievementsRequest(appId, steamId, "YOUR_STEAM_API_KEY")
    }

    fun execute(dispatcher: SteamNetworkCoordinator, completion: (achievements: ArrayList<SteamGameUserAchievement>?) -> Unit) {
        dispatcher.execute(request()) { response ->

            if (response?.result != null) {

                try {
                    val json = JsonHelper().removeEscapes(response.result.toString().trim())
                    val model = Gson().fromJson<SteamUserGameStatsResponse>(json, SteamUserGameStatsResponse::class.java)

                    // A body that parses but lacks stats or achievements gives an empty list, not
                    // null, so callers can tell a missing field apart from a failed call.
                    completion(
                        ArrayList(model?.stats?.achievements ?: listOf())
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
