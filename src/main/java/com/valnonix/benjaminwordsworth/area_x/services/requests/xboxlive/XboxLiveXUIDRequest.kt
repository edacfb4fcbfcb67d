/*
 * Describes a GET request that looks up an xuid by gamertag, with the gamertag as the last path
 * segment. All other fields keep their empty defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class XboxLiveXUIDRequest(gamertag: String) : NetworkRequest {
    override var path: String = ""
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0

    init {
        // The gamertag is inserted unchanged, so gamertag "Abc" gives the path "xuid/Abc".
        path = "xuid/$gamertag"
    }
}
