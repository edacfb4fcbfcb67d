/*
 * Signs a user in with a username or email and a password, then sets up local state for that user.
 * The input picks which AuthRepository call runs. On success it stores the user id and both
 * tokens, marks the user as logged in, configures purchases, and runs the user update with a
 * handler that refreshes the user's tags. The signed-in user is returned wrapped in a Result.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.EmailValidator
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.tags_domain.repository.ListTagsRepository

class LoginUseCase(
    private val userRepository: LoggedInUserRepository,
    private val authRepository: AuthRepository,
    private val authTokenCache: AuthTokenCache,
    private val userPreferences: UserPreferences,
    private val userUpdater: UserUpdater,
    private val purchaseRepository: PurchaseRepository,
    private val tagsRepository: ListTagsRepository,
) {
    suspend operator fun invoke(usernameOrEmail: String, password: String) : Result<AreaXUser> {
        // Input that EmailValidator accepts as an email goes to authenticateEmail, and any other
        // string goes to authenticateUsername.
        val authResponse = if (EmailValidator.isValidEmail(usernameOrEmail))
            authRepository.authenticateEmail(usernameOrEmail, password)
        else
            authRepository.authenticateUsername(usernameOrEmail, password)

        // Result.map passes a failed authentication through unchanged, so nothing is stored on
        // failure. Exceptions thrown inside the block are rethrown, not wrapped.
        return authResponse.map { (tokens, user) ->
            userPreferences.setLoggedInUserId(user.id)
            authTokenCache.saveToken(tokens.accessToken, AuthValueType.AUTH)
            authTokenCache.saveToken(tokens.refreshToken, AuthValueType.REFRESH)
            userRepository.userLoggedIn(user)

            purchaseRepository.configureUser(user.id)

            // The handler passed here refreshes tags for the new user id; LoginWithGoogleUseCase
            // passes an empty one.
            userUpdater.updateAll(
                handler = {
                    tagsRepository.updateTags(user.id)
                }
            )
            user
        }
    }
}
