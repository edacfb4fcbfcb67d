/*
 * Builds the sign-up POST to user-data from a copy of the user's data map, adding email, password
 * and username.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.login

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class AreaXSignUpRequest(username: String, email: String, password: String, user: User): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "user-data"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any?>? = HashMap(user.userDataJson())
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()

    init {
        // The copied map is edited, not the user's own, and its id entry is removed before
        // sending.
        body?.remove("id")
        // These puts run after the copy, so they replace any same-named keys from the user data.
        body?.put("email", email)
        body?.put("password", password)
        body?.put("username", username)
    }
}
