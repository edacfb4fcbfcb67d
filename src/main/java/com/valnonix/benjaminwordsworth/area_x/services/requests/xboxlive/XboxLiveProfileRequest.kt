/*
 * Describes a POST to a fixed batch profile settings path; its body map carries the requested
 * setting names under "settings" and the numeric user ids under "userIds". Because the path never
 * varies, no init block is needed.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class XboxLiveProfileRequest(
        userIds: List<Long>,
        claims: List<String>
) : NetworkRequest {
    override var path: String = "users/batch/profile/settings"
    override var method: String = HttpConstants.PostMethod
    /**
     * Both lists go into the map as passed in, and nothing here checks whether either list is
     * empty.
     */
    override var body: HashMap<String, Any>? = hashMapOf(
            "settings" to claims,
            "userIds" to userIds,
    )
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0
}
