/*
 * Exchanges an npsso value and a grant code for a decoded token through the auth repository and
 * returns its Result unchanged.
 */
package com.fenlerel.playstation_network_domain.use_case.auth

import com.fenlerel.psn_domain.model.auth.PSNDecodedToken
import com.fenlerel.psn_domain.repository.PSNAuthRepository

class Authenticate(private val repository: PSNAuthRepository) {
    suspend operator fun invoke(npsso: String, grantCode: String): Result<PSNDecodedToken> {
        // The repository receives grantCode before npsso, the reverse of this operator's parameter
        // order.
        return repository.authenticate(grantCode, npsso)
    }
}
