/*
 * Trades the grant code and npsso value for tokens, caches both tokens, then reads the account
 * claims from the access token to return the user's ids.
 */
package com.fenlerel.psn_data.repository

import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.psn.PSNAuthService
import com.fenlerel.psn_data.mapper.toTokens
import com.fenlerel.psn_domain.model.auth.PSNDecodedToken
import com.fenlerel.psn_domain.repository.PSNAuthRepository
import com.auth0.android.jwt.JWT

class PSNAuthRepositoryImpl(
    private val authService: PSNAuthService,
    private val tokenCache: AuthTokenCache,
) : PSNAuthRepository {

    override suspend fun authenticate(grantCode: String, npsso: String): Result<PSNDecodedToken> {
        // A service failure or a null token mapping returns a failure early, so nothing is cached.
        val tokens = authService.authenticate(npsso, grantCode)
            .getOrElse { return Result.failure(it) }
            .toTokens() ?: return Result.failure(Exception(""))

        // Tokens are cached before the claim check, so they stay stored even when the account id
        // is missing.
        tokenCache.saveToken(tokens.accessToken, AuthValueType.AUTH)
        tokenCache.saveToken(tokens.refreshToken, AuthValueType.REFRESH)

        val jwt = JWT(tokens.accessToken)
        val userId = jwt.getClaim("account_id").asString()
        // A missing account_uuid claim becomes an empty string rather than a failure.
        val onlineId = jwt.getClaim("account_uuid").asString() ?: ""

        // The account id claim is required to identify the user
        if (userId.isNullOrBlank()) {
            return Result.failure(Exception(""))
        }
        return Result.success(PSNDecodedToken(userId, onlineId))
    }
}
