/*
 * Describes one GET call to ResolveVanityURL, built only from the vanity name and key given to the
 * constructor. Since body, bodyJson, parameters and headers start empty, the whole request lives
 * in path.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.steam

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

class SteamResolveVanityUrlRequest(vanityUrl: String, steamKey: String) : NetworkRequest {
    /**
     * The vanity name is inserted verbatim after vanityurl=, alongside the key.
     */
    override var path: String = "ISteamUser/ResolveVanityURL/v0001/?key=$steamKey&vanityurl=$vanityUrl&format=json"
    override var method: String = HttpConstants.GetMethod
    override var body = HashMap<String, Any?>()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters = ArrayList<Pair<String, String>>()
    override var authRequest: Boolean = true
    override var headers = HashMap<String, String>()
}
