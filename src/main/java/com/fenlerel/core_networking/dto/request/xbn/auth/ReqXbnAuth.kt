/*
 * Moshi request body for the user-authentication call, serialized with the capitalized keys given
 * in each Json annotation.
 */
package com.fenlerel.core_networking.dto.request.xbn.auth

import com.squareup.moshi.Json

data class ReqXbnAuth(
	@Json(name= "RelyingParty")
	val relyingParty: String,
	@Json(name= "TokenType")
	val tokenType: String,
	@Json(name= "Properties")
	val properties: ReqXbnAuthProperties
){
	/**
	 * Only the access token varies; the relying party and token type are fixed constants.
	 */
	constructor(accessToken: String): this(
		relyingParty = "http://auth.xboxlive.com",
		tokenType = "JWT",
		properties = ReqXbnAuthProperties(accessToken)
	)
}
