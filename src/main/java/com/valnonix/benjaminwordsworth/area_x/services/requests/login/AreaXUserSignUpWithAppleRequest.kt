/*
 * Builds the Apple sign-up POST to signup-apple from a copy of the user's data map, adding the
 * token and username.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.login

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class AreaXUserSignUpWithAppleRequest(username: String, user: User, token: String): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "signup-apple"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any?>? = HashMap(user.userDataJson())
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()

    init {
        // Drops the id from the copied user data; the user object's own map is left as it was.
        body?.remove("id")
        // Token and username overwrite any same-named keys from the user data.
        body?.put("token", token)
        body?.put("username", username)
    }
}
