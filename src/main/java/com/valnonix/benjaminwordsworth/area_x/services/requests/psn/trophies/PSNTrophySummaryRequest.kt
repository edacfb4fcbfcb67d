/*
 * Builds an authenticated GET of one user's trophy summary, with the account id placed in the
 * path.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class PSNTrophySummaryRequest(accountId: String): NetworkRequest {
    override var retryCount: Int = 0
    override var path = ""
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * path starts empty and is filled here. For example, accountId "a1" gives
     * trophy/v1/users/a1/trophySummary, with no query string and parameters left empty.
     */
    init {
        path = "trophy/v1/users/$accountId/trophySummary"
    }
}
