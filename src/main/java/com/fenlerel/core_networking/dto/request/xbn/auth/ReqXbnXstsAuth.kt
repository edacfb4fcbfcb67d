/*
 * Moshi request body for the XSTS call, built from a single bridge token.
 */
package com.fenlerel.core_networking.dto.request.xbn.auth

import com.squareup.moshi.Json

data class ReqXbnXstsAuth(
	@Json(name= "RelyingParty")
	val relyingParty: String,
	@Json(name= "TokenType")
	val tokenType: String,
	@Json(name= "Properties")
	val properties: ReqXbnXstsProperties
){
	/**
	 * Uses a different relying party from ReqXbnAuth, while tokenType stays JWT.
	 */
	constructor(bridgeToken: String): this(
		relyingParty = "http://xboxlive.com",
		tokenType = "JWT",
		properties = ReqXbnXstsProperties(bridgeToken)
	)
}
