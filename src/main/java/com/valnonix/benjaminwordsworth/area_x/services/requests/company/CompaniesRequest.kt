/*
 * Builds an unauthenticated POST to the "companies" path that sends the given company ids in its
 * body. It sets no query parameters, headers or prebuilt JSON, and it starts with zero retries.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.company

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * Used to fetch info of companies by their ids.
 */

class CompaniesRequest(ids: List<String>) : NetworkRequest {
	override var method: String = HttpConstants.PostMethod
	override var body: HashMap<String, Any>? = HashMap()
	override var path: String = "companies"
	override var parameters: ArrayList<Pair<String, String>> = arrayListOf()
	override var headers: java.util.HashMap<String, String> = hashMapOf()
	override var bodyJson: String? = null
	override var retryCount: Int = 0
	override var authRequest: Boolean = false

	init {
		// The body starts as an empty map, so this put always runs. An empty id list is still sent
		// under "ids".
		this.body?.put("ids", ids)
	}
}
