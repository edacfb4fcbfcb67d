/*
 * Creates an account through the auth repository and, when that succeeds, records the new user as
 * logged in. It stores the user ID in preferences, caches both tokens, notifies the logged-in user
 * repository and configures purchases. These steps run inside Result.map, so a failed
 * createNewUser is returned unchanged and nothing is stored.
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

class SignUpUseCase(
    private val userRepository: LoggedInUserRepository,
    private val authRepository: AuthRepository,
    private val userPreferences: UserPreferences,
    private val authTokenCache: AuthTokenCache,
    private val purchaseRepository: PurchaseRepository
) {
    suspend operator fun invoke(
        username: String,
        email: String,
        password: String,
        avatarId: Int?,
        psnId: String?,
        xbnId: String?,
        xbnGamertag: String?,
        steamId: String?
    ): Result<AreaXUser> {
        return authRepository.createNewUser(
            username = username,
            email = email,
            password = password,
            avatarId = avatarId,
            psnId = psnId,
            xbnId = xbnId,
            xbnGamertag = xbnGamertag,
            steamId = steamId
        ).map { (authTokens, user) ->
            userPreferences.setLoggedInUserId(user.id)
            // The access and refresh tokens are cached under separate keys, AUTH and REFRESH.
            authTokenCache.saveToken(authTokens.accessToken, AuthValueType.AUTH)
            authTokenCache.saveToken(authTokens.refreshToken, AuthValueType.REFRESH)
            userRepository.userLoggedIn(user)
            // Purchase setup runs after local login state is set. Result.map does not catch
            // exceptions, so anything thrown by these steps escapes invoke instead of becoming a
            // failed Result.
            purchaseRepository.configureUser(user.id)
            user
        }
    }
}
