/*
 * Authenticates with a grant code and npsso and returns either a decoded token or a failure.
 */
package com.fenlerel.psn_domain.repository

import com.fenlerel.psn_domain.model.auth.PSNDecodedToken

interface PSNAuthRepository {
    suspend fun authenticate(grantCode: String, npsso: String): Result<PSNDecodedToken>
}
