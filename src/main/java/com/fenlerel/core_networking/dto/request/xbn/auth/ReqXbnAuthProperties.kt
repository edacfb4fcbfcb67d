/*
 * Moshi properties block nested under Properties in ReqXbnAuth.
 */
package com.fenlerel.core_networking.dto.request.xbn.auth

import com.squareup.moshi.Json

data class ReqXbnAuthProperties(
	@Json(name = "AuthMethod")
	val authMethod: String,
	@Json(name = "RpsTicket")
	val rpsTicket: String,
	@Json(name = "SiteName")
	val siteName: String,
){
	/**
	 * Builds the ticket by prefixing the token with t=, so token abc gives rpsTicket t=abc.
	 */
	constructor(accessToken: String): this(
		authMethod = "RPS",
		rpsTicket = "t=${accessToken}",
		siteName =  "user.auth.xboxlive.com",
	)
}
