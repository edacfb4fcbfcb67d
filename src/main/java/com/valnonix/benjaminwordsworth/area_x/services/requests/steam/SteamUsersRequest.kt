/*
 * Describes one GET call to GetPlayerSummaries for several Steam IDs at once, all placed in a
 * single steamids query value. The other request fields start empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.steam

import com.valnonix.benjaminwordsworth.area_x.extensions.csv
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

class SteamUsersRequest(steamIds: ArrayList<String>, steamKey: String) : NetworkRequest {
    /**
     * The ID list goes through the csv extension before interpolation, and the key is inserted as
     * given.
     */
    override var path: String = "ISteamUser/GetPlayerSummaries/v0002/?key=$steamKey&steamids=${steamIds.csv()}&format=json"
    override var method: String = HttpConstants.GetMethod
    override var body = HashMap<String, Any?>()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters = ArrayList<Pair<String, String>>()
    override var authRequest: Boolean = true
    override var headers = HashMap<String, String>()
}
