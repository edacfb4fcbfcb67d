/*
 * Builds an authenticated POST to "link-connections" that attaches a list of external game-service
 * ids to a user. The body's key for the ids depends on the service type.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.followers

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * Used to link a user with service ids.
 */

class LinkUsersWithServiceIdsRequest(ids: List<String>, userId: String, type: GameServiceType) : NetworkRequest {
	override var method: String = HttpConstants.PostMethod
	override var body: HashMap<String, Any>? = HashMap()
	override var path: String = "link-connections"
	override var parameters: ArrayList<Pair<String, String>> = arrayListOf()
	override var headers: java.util.HashMap<String, String> = hashMapOf()
	override var bodyJson: String? = null
	override var retryCount: Int = 0
	override var authRequest: Boolean = true

	init {
		// This replaces the empty initial body. STEAM sends steamIds, XBOXLIVE sends xbnIds and
		// PSN sends psnIds, each alongside "id" set to userId. Any other type keeps the empty map,
		// so neither ids nor the user id are sent.
		when (type) {
			GameServiceType.STEAM -> this.body = hashMapOf("steamIds" to ids, "id" to userId)
			GameServiceType.XBOXLIVE -> this.body = hashMapOf("xbnIds" to ids, "id" to userId)
			GameServiceType.PSN -> this.body = hashMapOf("psnIds" to ids, "id" to userId)
			else -> {}
		}

	}
}
