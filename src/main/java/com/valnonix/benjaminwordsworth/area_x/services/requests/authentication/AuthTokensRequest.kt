/*
 * Describes a POST to the user-tokens path whose body holds only the credentials that were
 * supplied. The map is filled once, in init.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class AuthTokensRequest(
    username: String? = null,
    email: String? = null,
    password: String? = null,
    userId: String? = null,
    refresh: String? = null
) : NetworkRequest {

    override var path: String = "user-tokens"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    /**
     * This is true here, while the game SAS request sets it to false.
     */
    override var authRequest: Boolean = true

    /**
     * Username and email are skipped when null or empty. Password, id and refresh are added
     * whenever they are non-null, even if empty. With all arguments null the body stays an empty
     * map.
     */
    init {
        username?.takeIf { it.isNotEmpty() }?.let {
            body?.put("username", it)
        }
        email?.takeIf { it.isNotEmpty() }?.let {
            body?.put("email", it)
        }
        password?.let {
            body?.put("password", it)
        }
        userId?.let {
            body?.put("id", it)
        }
        refresh?.let {
            body?.put("refresh", it)
        }
    }
}
