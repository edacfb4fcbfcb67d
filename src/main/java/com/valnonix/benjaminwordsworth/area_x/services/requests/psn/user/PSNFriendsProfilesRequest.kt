/*
 * Describes an authenticated GET of profiles for the accounts given in one string, which is
 * inserted unchanged as the accountIds query value.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PSNFriendsProfilesRequest(userIds: String): NetworkRequest {
    override var retryCount: Int = 0
    /**
     * No type filter is added here, unlike the presence request that builds its accountIds query
     * the same way.
     */
    override var path: String = "userProfile/v1/internal/users/profiles?accountIds=$userIds"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var authRequest: Boolean = true
    override var headers: HashMap<String, String>? = HashMap()
}
