/*
 * Moshi properties block nested under Properties in ReqXbnXstsAuth.
 */
package com.fenlerel.core_networking.dto.request.xbn.auth

import com.squareup.moshi.Json

data class ReqXbnXstsProperties(
	@Json(name = "SandboxId")
	val sandboxId: String,
	@Json(name = "UserTokens")
	val userTokens: List<String>,
)
{
	/**
	 * Wraps the bridge token in a one-element list and fixes the sandbox to RETAIL.
	 */
	constructor(bridgeToken: String): this(
		sandboxId = "RETAIL",
		userTokens = listOf(bridgeToken),
	)
}
