/*
 * Builds a POST to the token path that exchanges an authorization grant code for tokens. npsso
 * becomes the Cookie header and basicAuthToken becomes the Authorization header, both set verbatim
 * in init. The grant code is spliced into a fixed form-encoded body held in bodyJson. authRequest
 * is false, so the request carries only those headers and body as credentials.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class PSNTokensRequest(grantCode: String, npsso: String, basicAuthToken: String): NetworkRequest {
    override var retryCount: Int = 0
    override var path = "token"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = null
    override var parameters: ArrayList<Pair<String,String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = false

    init {
        // Cookie takes npsso exactly as passed, so the caller supplies the complete cookie string.
        headers?.set("Cookie", npsso)
        headers?.set("Authorization", basicAuthToken)
        // Every pair except code is a fixed value that is already percent-encoded. grantCode is
        // inserted as given, so an & or = inside it would split into extra pairs.
        bodyJson = "grant_type=authorization_code&" +
                    "extraQueryParams=%7B%0A%20%20%20%20PlatformPrivacyWs1%20%3D%20minimal%3B%0A%7D&" +
                    "token_format=jwt&" +
                    "code=${grantCode}&" +
                    "access_type=offline&" +
                    "ui=pr&" +
                    "darkmode=true&" +
                    "app_context=inapp_ios&" +
                    "device_base_font_size=10&" +
                    "device_profile=mobile&" +
                    "elements_visibility=no_aclink&" +
                    "redirect_uri=com.scee.psxandroid.scecompcall%3A%2F%2Fredirect&" +
                    "service_logo=ps&" +
                    "smcid=psapp%253Asettings-entrance&" +
                    "support_scheme=sneiprls"
    }
}
