/*
 * Describes a GET that trades a refresh token for new tokens; every argument travels in the path's
 * query string, so the body is left as an empty map and no JSON is set.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class XBLRefreshTokensRequest(refreshToken: String) : NetworkRequest {
    /**
     * The refresh token is interpolated unchanged as the last query parameter, so each instance's
     * path differs only in that value.
     */
    override var path: String = "oauth20_token.srf?client_id=YOUR_CLIENT_ID" +
            "&cobrandid=90011" +
            "&redirect_uri=https://login.live.com/oauth20_desktop.srf" +
            "&grant_type=refresh_token" +
            "&scope=service::user.auth.xboxlive.com::MBI_SSL" +
            "&refresh_token=$refreshToken"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    /**
     * False here, as in the other two authentication requests; only the stats request sets it
     * true.
     */
    override var authRequest: Boolean = false
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
}
