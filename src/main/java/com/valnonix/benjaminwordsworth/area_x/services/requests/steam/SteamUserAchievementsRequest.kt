/*
 * Describes one GET call to GetPlayerAchievements for one user and one app. All three constructor
 * values land in the path query, and the remaining request fields start empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.steam

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

class SteamUserAchievementsRequest(appId: Long, steamId: String, steamKey: String) : NetworkRequest {
    /**
     * Here appid comes first in the query, and no format parameter is given.
     */
    override var path: String = "ISteamUserStats/GetPlayerAchievements/v0001/?appid=$appId&key=$steamKey&steamid=$steamId"
    override var method: String = HttpConstants.GetMethod
    override var body = HashMap<String, Any?>()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters = ArrayList<Pair<String, String>>()
    override var authRequest: Boolean = true
    override var headers = HashMap<String, String>()
}
