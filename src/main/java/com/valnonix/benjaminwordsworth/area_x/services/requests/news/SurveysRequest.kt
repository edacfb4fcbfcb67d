/*
 * Describes an unauthenticated GET of the surveys path as a NetworkRequest, with no body and empty
 * parameter and header collections.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class SurveysRequest: NetworkRequest {
    override var retryCount: Int = 0
    override var path = "surveys"
    override var method = HttpConstants.GetMethod
    /**
     * body is null here, while several sibling requests use an empty map, so code reading body
     * sees both forms.
     */
    override var body: HashMap<String, Any>? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest = false
}
