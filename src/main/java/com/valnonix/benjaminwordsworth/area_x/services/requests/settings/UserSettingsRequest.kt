/*
 * Describes an authenticated GET for a user's settings, with the user id passed in the query
 * string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserSettingsRequest(userId: String): NetworkRequest {
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "user-settings"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true

    init {
        // The default path is always replaced here. For example, userId "u1" gives
        // user-settings?user=u1, and the body and parameters stay empty.
        path = "user-settings?user=$userId"
    }
}
