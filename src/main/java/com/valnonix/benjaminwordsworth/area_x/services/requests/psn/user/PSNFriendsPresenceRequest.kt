/*
 * Describes an authenticated GET of primary basic presence for the accounts passed in as one
 * string, placed verbatim into the accountIds query.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PSNFriendsPresenceRequest(userIds: String): NetworkRequest {
    override var retryCount: Int = 0
    /**
     * userIds is not stored as a property, so changing the requested accounts means reassigning
     * path.
     */
    override var path: String = "userProfile/v1/internal/users/basicPresences?accountIds=$userIds&type=primary"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var authRequest: Boolean = true
    override var headers: HashMap<String, String>? = HashMap()
}
