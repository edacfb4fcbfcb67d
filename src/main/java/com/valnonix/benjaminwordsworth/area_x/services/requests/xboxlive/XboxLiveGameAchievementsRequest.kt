/*
 * Describes a paged GET request for one title's achievements for a user; the init block sets a
 * contract-version header from version and builds the path with its query string, adding a
 * continuation token only when one is given.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class XboxLiveGameAchievementsRequest(
        xuid: String,
        gameId: String,
        maxItems: Int,
        version: Int,
        continuationToken: String?,
        achievementsPath: String,
) : NetworkRequest {
    override var path: String = ""
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0

    init {
        // headers is initialized just above, so this call always stores the entry; version 2
        // becomes the header value "2".
        headers?.put("x-xbl-contract-version", version.toString())
        path = "users/xuid($xuid)/$achievementsPath?titleId=$gameId&maxItems=$maxItems"
        // A null token leaves the first-page query as it is; xuid "1", achievementsPath
        // "achievements", gameId "9" and maxItems 50 give
        // "users/xuid(1)/achievements?titleId=9&maxItems=50", and a token "abc" then adds
        // "&continuationToken=abc".
        if (continuationToken != null)
            path += "&continuationToken=$continuationToken"
    }
}
