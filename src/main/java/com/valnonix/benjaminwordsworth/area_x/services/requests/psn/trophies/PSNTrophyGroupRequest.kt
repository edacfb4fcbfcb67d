/*
 * Builds an authenticated GET for the trophy group list of one game, scoped to a user when
 * accountId is given.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class PSNTrophyGroupRequest(accountId: String?, gameId: String, npServiceName: String): NetworkRequest {
    override var retryCount: Int = 0
    override var path = ""
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * gameId is non-null, so one of the two paths is always set, and a null accountId drops the
     * users segment. For example, accountId null, gameId "g1" and npServiceName "svc" give
     * trophy/v1/npCommunicationIds/g1/trophyGroups?npServiceName=svc.
     */
    init {
        if (accountId != null) {
            path = "trophy/v1/users/$accountId/npCommunicationIds/$gameId/trophyGroups?npServiceName=$npServiceName"
        } else {
            path = "trophy/v1/npCommunicationIds/$gameId/trophyGroups?npServiceName=$npServiceName"
        }
    }
}
