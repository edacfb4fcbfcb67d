/*
 * Builds an authenticated POST to "user-follow". The body, fixed at construction, holds the id of
 * the user to follow, the acting user's id and that user's username, with no parameters, headers
 * or retries.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.followers

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class FollowRequest(userToFollowId: String, userId: String, followerUsername: String) : NetworkRequest {
	override var method: String = HttpConstants.PostMethod
	/**
	 * Each key maps to a constructor argument: "following" takes the target's id, and "id" and
	 * "username" describe the follower.
	 */
	override var body: HashMap<String, Any>? = hashMapOf(
		"following" to userToFollowId,
		"id" to userId,
		"username" to followerUsername
	)
	override var path: String = "user-follow"
	override var parameters: ArrayList<Pair<String, String>> = arrayListOf()
	override var headers: java.util.HashMap<String, String> = hashMapOf()
	override var bodyJson: String? = null
	override var retryCount: Int = 0
	override var authRequest: Boolean = true
}
