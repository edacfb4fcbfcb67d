/*
 * Describes one GET call to GetSchemaForGame for a single app ID. The key and app ID are placed in
 * the path at construction, while body, parameters and headers start empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.steam

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

class SteamGameSchemaRequest(appId: Long, steamKey: String) : NetworkRequest {
    /**
     * Unlike most sibling requests, this query sets no format parameter.
     */
    override var path: String = "ISteamUserStats/GetSchemaForGame/v2/?key=$steamKey&appid=$appId"
    override var method: String = HttpConstants.GetMethod
    override var body = HashMap<String, Any?>()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters = ArrayList<Pair<String, String>>()
    override var authRequest: Boolean = true
    override var headers = HashMap<String, String>()
}
