/*
 * Describes an authenticated GET for one page of a user's game titles, paged by offset and
 * pageSize and restricted to two fixed categories.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PSNGameListRequest(accountId: String, offset: Int, pageSize: Int): NetworkRequest {
    override var retryCount: Int = 0
    /**
     * pageSize becomes the limit query value, and the categories list is constant, so other title
     * types need a different path.
     */
    override var path: String = "gamelist/v2/users/$accountId/titles?offset=$offset&limit=$pageSize&categories=ps4_game,ps5_native_game"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var authRequest: Boolean = true
    override var headers: HashMap<String, String>? = HashMap()
}
