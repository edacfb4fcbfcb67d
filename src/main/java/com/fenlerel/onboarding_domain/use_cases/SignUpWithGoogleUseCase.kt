/*
 * Registers a new account from a Google token and, on success, stores the new user's id and both
 * tokens, marks the user as logged in and configures purchases for that id. A failure from the
 * repository is returned unchanged, and none of this local state is written.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.model.AreaXAuthTokens
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.purchase_domain.repository.PurchaseRepository

class SignUpWithGoogleUseCase(
    private val userRepository: LoggedInUserRepository,
    private val authRepository: AuthRepository,
    private val userPreferences: UserPreferences,
    private val authTokenCache: AuthTokenCache,
    private val purchaseRepository: PurchaseRepository,
) {
    suspend operator fun invoke(
        username: String,
        token: String,
        avatarId: Int?,
        psnId: String?,
        xbnId: String?,
        xbnGamertag: String?,
        steamId: String?,
    ): Result<AreaXUser> {
        val result = authRepository.createNewUserWithGoogle(
            username = username,
            token = token,
            avatarId = avatarId,
            psnId = psnId,
            xbnId = xbnId,
            xbnGamertag = xbnGamertag,
            steamId = steamId,
        )
        // A failed sign-up returns its exception as is, so getOrThrow below runs only on a success
        // and cannot throw.
        result.exceptionOrNull()?.let { return Result.failure(it) }

        val (tokens, user) = result.getOrThrow()

        // The user id and both tokens are stored before the repository is told about the login and
        // before purchases are configured with the same id.
        userPreferences.setLoggedInUserId(user.id)
        authTokenCache.saveToken(tokens.accessToken, AuthValueType.AUTH)
        authTokenCache.saveToken(tokens.refreshToken, AuthValueType.REFRESH)
        userRepository.userLoggedIn(user)
        purchaseRepository.configureUser(user.id)

        return Result.success(user)
    }
}
