/*
 * Builds an authenticated GET for every trophy across all groups of one game. It uses a
 * user-scoped path when accountId is present and a title-wide path otherwise.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class PSNGameTrophyGroupsRequest(accountId: String?, gameId: String?, npServiceName: String): NetworkRequest {
    override var retryCount: Int = 0
    override var path = ""
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * gameId decides whether any path is set: when gameId is null, path stays empty whatever
     * accountId is. For example, accountId "a1", gameId "g1" and npServiceName "svc" give
     * trophy/v1/users/a1/npCommunicationIds/g1/trophyGroups/all/trophies?npServiceName=svc.
     */
    init {
        if (gameId != null && accountId == null) {
            path = "trophy/v1/npCommunicationIds/$gameId/trophyGroups/all/trophies?npServiceName=$npServiceName"
        } else if(gameId != null && accountId == null) {
            path = "trophy/v1/npCommunicationIds/$gameId/trophyGroups/all/trophies?npServiceName=$npServiceName"
        } else if(gameId != null && accountId != null) {
            path = "trophy/v1/users/$accountId/npCommunicationIds/$gameId/trophyGroups/all/trophies?npServiceName=$npServiceName"
        }
    }
}
