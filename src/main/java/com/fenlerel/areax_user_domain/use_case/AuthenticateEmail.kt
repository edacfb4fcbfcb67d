/*
 * Exposes email-and-password sign-in as one callable step that passes the credentials unchanged to
 * the injected auth repository.
 */
package com.fenlerel.areax_user_domain.use_case

import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AuthRepository

class AuthenticateEmail(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(
        email: String,
        password: String
    ): Result<Pair<AreaXAuthTokens, AreaXUser>> {
        // The repository's Result of tokens and user is returned as is, with no checks added here.
        return repository.authenticateEmail(
            email = email,
            password = password
        )
    }
}
