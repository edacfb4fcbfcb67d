/*
 * Describes an authenticated GET for one page of a user's friend list, with the account, offset
 * and page size fixed into the path when the object is built.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PSNFriendsIdsRequest(accountId: String, offset: Int, limit: Int): NetworkRequest {
    override var retryCount: Int = 0
    /**
     * Arguments are interpolated verbatim, so offset 20 and limit 10 give a path ending
     * friends?offset=20&limit=10.
     */
    override var path: String = "userProfile/v1/internal/users/$accountId/friends?offset=$offset&limit=$limit"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var authRequest: Boolean = true
    override var headers: HashMap<String, String>? = HashMap()
}
