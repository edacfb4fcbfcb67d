/*
 * Describes a POST to "resetPassword" whose body holds the new password and the email under the
 * keys "password" and "email", with authRequest set to true.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.login

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PasswordResetRequest(newPassword: String, email: String): NetworkRequest {
    override var path: String = "resetPassword"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * The body initializer runs first and yields a non-null map, so this let block always runs and
     * adds both entries.
     */
    init {
        body?.let {
            it["password"] = newPassword
            it["email"] = email
        }
    }
}
