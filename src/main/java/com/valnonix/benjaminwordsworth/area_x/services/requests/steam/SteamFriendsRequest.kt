/*
 * Describes one GET call to GetFriendList for a single Steam ID. Body, bodyJson, parameters and
 * headers start empty, so the request is carried by path and method alone.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.steam

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

class SteamFriendsRequest(steamId: String, steamKey: String) : NetworkRequest {
    /**
     * The key and ID are interpolated as given, and the query asks for friend relationships only,
     * returned as JSON.
     */
    override var path: String = "ISteamUser/GetFriendList/v0001/?key=$steamKey&steamid=$steamId&relationship=friend&format=json"
    override var method: String = HttpConstants.GetMethod
    override var body = HashMap<String, Any?>()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters = ArrayList<Pair<String, String>>()
    override var authRequest: Boolean = true
    override var headers = HashMap<String, String>()
}
