/*
 * Builds a POST request for the "user-collection-create" path that carries a user id and a list of
 * game maps in its body, with authRequest true and retryCount starting at zero.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.collection

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UpdateUserCollectionRequest(userId: String, games: List<Map<*, *>>): NetworkRequest {
    override var path: String = "user-collection-create"
    override var method: String = HttpConstants.PostMethod
    /**
     * The body starts with exactly two keys: "id" holds the user id and "games" holds the list
     * passed in, whose maps stay untyped.
     */
    override var body: HashMap<String, Any>? = hashMapOf("id" to userId, "games" to games)
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0
}
