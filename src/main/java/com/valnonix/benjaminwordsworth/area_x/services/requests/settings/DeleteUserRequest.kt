/*
 * Describes an authenticated DELETE call to the user-delete endpoint whose body is the map the
 * caller passes in.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class DeleteUserRequest(reqBody: HashMap<String, Any>): NetworkRequest {
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "user-delete"
    override var method: String = HttpConstants.DeleteMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true

    init {
        // This stores the caller's map itself rather than copying it in, so later changes to
        // reqBody show up in this request.
        this.body = reqBody
    }
}
