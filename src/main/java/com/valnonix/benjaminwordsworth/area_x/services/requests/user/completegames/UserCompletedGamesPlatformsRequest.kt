/*
 * Builds a GET request with no body that lists completed-game platforms for one user, with
 * authRequest false and retryCount zero.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserCompletedGamesPlatformsRequest(userId: String): NetworkRequest {
    /**
     * The user id is joined onto the path as a query string, so the parameters list stays empty.
     * For a userId of "42" the path is "user-completed-platforms?userId=42".
     */
    override var path: String = "user-completed-platforms?userId=" + userId
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = null
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
}
