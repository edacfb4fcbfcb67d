/*
 * Builds an authenticated GET for one page of a user's trophy titles. It pages by offset and limit
 * and filters by a platforms string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class PSNTrophyTitlesRequest(accountId: String, offset: Int, limit: Int, platforms: String): NetworkRequest {
    override var retryCount: Int = 0
    override var path = ""
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * All query values go into path rather than parameters, and no range checks are made on offset
     * or limit. For example, account "a1", offset 0, limit 50 and platforms "x" give
     * trophy/v1/users/a1/trophyTitles?offset=0&limit=50&platforms=x.
     */
    init {
        path = "trophy/v1/users/$accountId/trophyTitles?offset=$offset&limit=$limit&platforms=$platforms"
    }
}
