/*
 * Describes a GET request for a user's title history, decorated with achievement, detail, image
 * and stats data. The init block puts the xuid into the path, and every other field keeps its
 * default value.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class XboxLiveUserAchievementsRequest(xuid: String) : NetworkRequest {
    override var path: String = ""
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0

    init {
        // Replaces the empty default path, so xuid "42" gives
        // "users/xuid(42)/titles/titlehistory/decoration/achievement,detail,image,stats".
        path = "users/xuid($xuid)/titles/titlehistory/decoration/achievement,detail,image,stats"
    }
}
