/*
 * Describes an authenticated PATCH to the username endpoint that sets a new username for the given
 * user id.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UsernameRequest(userId: String, newUsername: String): NetworkRequest  {
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "username"
    override var method: String = HttpConstants.PatchMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true

    init {
        // body was set to an empty map above, so both puts run and the body always holds exactly
        // the id and username keys.
        body?.put("id", userId)
        body?.put("username", newUsername)
    }
}
