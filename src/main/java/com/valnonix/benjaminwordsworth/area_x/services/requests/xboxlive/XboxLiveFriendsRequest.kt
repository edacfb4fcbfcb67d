/*
 * Describes a GET request for a user's social people list, with the path built from the given
 * xuid; no body, parameters or extra headers are added beyond the empty defaults, and retryCount
 * starts at zero.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class XboxLiveFriendsRequest(xuid: String) : NetworkRequest {
    override var path: String = ""
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0

    init {
        // Runs after the property initializers, so it replaces the empty default path; xuid "123"
        // gives "users/xuid(123)/people/social/decoration/...".
        path = "users/xuid($xuid)/people/social/decoration/preferredColor,presenceTitleIds,detail"
    }
}
