/*
 * Exposes token renewal as one callable step that passes an id and refresh token to the auth
 * repository.
 */
package com.fenlerel.areax_user_domain.use_case

import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.repository.AuthRepository

class AuthenticateRefresh(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(
        id: String,
        refreshToken: String
    ): Result<AreaXAuthTokens> {
        // refreshToken goes to the repository's refresh parameter, and its Result is returned
        // unchanged.
        return repository.authenticateTokens(
            id = id,
            refresh = refreshToken
        )
    }
}
