/*
 * Exposes username-and-password sign-in as one callable step, like the email variant but calling
 * the repository's username method.
 */
package com.fenlerel.areax_user_domain.use_case

import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AuthRepository

class AuthenticateUsername(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(
        username: String,
        password: String
    ): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        // No validation or trimming happens here, and the repository's Result of tokens and user
        // is returned as is.
        return repository.authenticateUsername(
            username = username,
            password = password
        )
    }
}
