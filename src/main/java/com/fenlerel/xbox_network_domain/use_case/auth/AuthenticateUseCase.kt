package com.fenlerel.xbox_network_domain.use_case.auth

import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNUserRepository

class AuthenticateUseCase(
    private val repository: XBNUserRepository
) {
    /**
     * Both tokens pass through unchanged; any failure comes back inside the Result.
     */
    suspend operator fun invoke(accessToken: String, refreshToken: String): Result<XBNUser> {
        return repository.authenticate(accessToken, refreshToken)
    }
}
