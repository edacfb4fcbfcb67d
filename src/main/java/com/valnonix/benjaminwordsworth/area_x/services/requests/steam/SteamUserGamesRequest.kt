/*
 * Describes one GET call to GetOwnedGames for one Steam ID. The query, built at construction,
 * carries all inputs, while body, parameters and headers start empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.steam

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

class SteamUserGamesRequest(steamId: String, steamKey: String) : NetworkRequest {
    /**
     * include_appinfo=1 and include_played_free_games=1 ask the endpoint to add app details and to
     * list played free games too.
     */
    override var path: String = "IPlayerService/GetOwnedGames/v0001/?key=$steamKey&steamid=$steamId&include_appinfo=1&include_played_free_games=1&format=json"
    override var method: String = HttpConstants.GetMethod
    override var body = HashMap<String, Any?>()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters = ArrayList<Pair<String, String>>()
    override var authRequest: Boolean = true
    override var headers = HashMap<String, String>()
}
