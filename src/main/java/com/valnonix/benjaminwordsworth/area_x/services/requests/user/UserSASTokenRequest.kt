/*
 * Builds the user-sas request in one of two forms, chosen by whether write access is wanted: a
 * POST with the id and the write flag in the body, or a GET with the user id in the query string
 * and authRequest set to false.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserSASTokenRequest : NetworkRequest {
    override var retryCount: Int = 0
    override var path: String = "user-sas"
    override var method: String = HttpConstants.PostMethod
    /**
     * Null by default; only the write branch creates a body, so the GET form has none.
     */
    override var body: HashMap<String, Any>? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    constructor(userId: String, needWritePermission: Boolean) {
        if (needWritePermission) {
            this.body = HashMap()
            this.body?.put("id", userId)
            // Always true here, because this branch runs only when write access was requested.
            this.body?.put("write", needWritePermission)
        } else {
            // convert to GET request and override authRequest
            this.path += "?userId=$userId"
            this.method = HttpConstants.GetMethod
            this.authRequest = false
        }
    }
}
