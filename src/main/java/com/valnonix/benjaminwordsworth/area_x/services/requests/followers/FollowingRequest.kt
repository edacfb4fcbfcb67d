/*
 * Builds an unauthenticated GET for one page of the users a given user follows. The paging values
 * and user id go in the path's query string, not in parameters or the body.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.followers

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class FollowingRequest(offset: Int, pageSize: Int, userId: String) : NetworkRequest {
	override var authRequest: Boolean = false
	override var method: String = HttpConstants.GetMethod
	override var body: HashMap<String, Any>? = HashMap()
	/**
	 * Values are inserted as given. For example, offset 0, pageSize 25 and userId u1 give
	 * following?offset=0&pageSize=25&userId=u1.
	 */
	override var path: String = "following?offset=$offset&pageSize=$pageSize&userId=$userId"
	override var parameters: ArrayList<Pair<String, String>> = arrayListOf()
	override var headers: java.util.HashMap<String, String> = hashMapOf()
	override var bodyJson: String? = null
	override var retryCount: Int = 0
}
