/*
 * Signs a user in with a Google token and then sets up local state the same way as LoginUseCase.
 * The steps run in this order: store the user id, store the access and refresh tokens, mark the
 * user as logged in, configure purchases, then update the user. Unlike LoginUseCase, it does not
 * refresh tags.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.purchase_domain.repository.PurchaseRepository

class LoginWithGoogleUseCase(
    private val authRepository: AuthRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val authTokenCache: AuthTokenCache,
    private val userPreferences: UserPreferences,
    private val userUpdater: UserUpdater,
    private val purchaseRepository: PurchaseRepository
) {

    suspend operator fun invoke(token: String) :  Result<AreaXUser> {
        val authResponse = authRepository.authenticateGoogleToken(token)
        // A failed Result is returned as it is, so none of the storing steps run.
        return authResponse.map { (tokens, user) ->
            userPreferences.setLoggedInUserId(user.id)
            authTokenCache.saveToken(tokens.accessToken, AuthValueType.AUTH)
            authTokenCache.saveToken(tokens.refreshToken, AuthValueType.REFRESH)
            loggedInUserRepository.userLoggedIn(user)

            purchaseRepository.configureUser(user.id)

            // The empty handler means no extra work, such as refreshing tags, happens after the
            // update.
            userUpdater.updateAll(handler = {})
            user
        }
    }
}
