/*
 * Pairs an account id with an account UUID, both as strings.
 */
package com.fenlerel.psn_domain.model.auth

data class PSNDecodedToken(
    val accountId: String,
    val accountUUID: String,
)
