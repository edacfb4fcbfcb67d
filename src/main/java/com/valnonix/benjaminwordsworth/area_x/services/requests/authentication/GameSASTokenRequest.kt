/*
 * Describes a POST to the generateGameSAS path with an empty body, parameters and headers, no
 * retries and authRequest set to false. Every field is a var, so callers can change them after
 * construction.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameSASTokenRequest : NetworkRequest {
    override var path: String = "generateGameSAS"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var authRequest: Boolean = false
}
