/*
 * Handles sign-in for a view model by password, Google token or Apple token, and handles password
 * resets. Each path checks its input locally first, then runs a network task or service call. On
 * success it records the user id under "logged_in_user_id" in the "savedUserData" preferences and
 * resets LoggedInUser to the new user with default settings. Network-driven callbacks are posted
 * to the main thread, while local validation failures reach the caller synchronously on the
 * calling thread.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.login

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AreaXAuthenticationService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthTokenRepository
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthenticationKeyProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.extensions.isEmailValid
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.ServiceAuthUser
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.LoginWithAppleTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.LoginWithGoogleTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.PasswordResetTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.repos.SettingsRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AreaXLoginViewModel : BaseViewModel(LoggedInUserCoordinator()) {
    /**
     * Passed only to userService; the login tasks run on the inherited networkCoordinator instead.
     */
    private val dispatcher = NetworkCoordinator()
    /**
     * Shared by the password flow (fetchTokens) and the token flows (saveTokens).
     */
    private val authService = AreaXAuthenticationService(AuthTokenRepository(AuthenticationKeyProvider()))
    private val userService = UserService(dispatcher)
    private val userRepo = UserRepo()
    private val settingsRepo = SettingsRepo()

    fun login(usernameOrEmail: String?, password: String, completion: (Boolean, String?) -> Unit) {
        // A null or empty name is rejected before any network call.
        var errorMessage = if (usernameOrEmail.isNullOrEmpty()) {
            context.getString(R.string.signup_ax_invalid_username)
        } else null
        // This check runs after the name check and overwrites its message, so empty name plus
        // empty password reports only the password error.
        if (password.isEmpty()) {
            errorMessage = context.getString(R.string.signup_ax_invalid_password)
                .format(6)
        }

        if (errorMessage == null) {
            // Captured before the request so the old user and settings can be deleted once the
            // server returns a user.
            val prevUser = userCoordinator.user
            val prevSettings = userCoordinator.settings
            // The string goes into exactly one slot: the email argument if the isEmailValid
            // extension on String accepts it, otherwise the username argument; the other slot is
            // null.
            authService.fetchTokens(null, password, usernameOrEmail?.takeIf { it.isEmailValid() },
                usernameOrEmail?.takeIf { !it.isEmailValid() }, networkCoordinator) {
                it.fold({ success ->
                    val userRsp = success.user
                    // A successful token response with no user still ends in failure, with no
                    // message and nothing deleted.
                    if (userRsp != null) {
                        userRepo.deleteUser(prevUser)
                        settingsRepo.deleteSettings(prevSettings)
                        // Deletion has already happened here, so a failed fetch leaves the earlier
                        // user removed without a replacement.
                        userService.fetch(userRsp.id) { fetchRsp ->
                            fetchRsp.fold({ user ->
                                AppContext.getInstance().getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("logged_in_user_id", user.id)
                                    .apply()
                                // The stored user is built from the token response, not from the
                                // fetched user; the fetched user only supplies the saved id.
                                LoggedInUser.updateUser(userRsp.toUser())
                                LoggedInUser.updateSettings(UserSettings())
                                LoggedInUser.refreshUser()
                                GlobalScope.launch(Dispatchers.Main) { completion(true, null) }
                            }, {
                                // Fetch failures carry no message to the caller.
                                GlobalScope.launch(Dispatchers.Main) { completion(false, null) }
                            })
                        }
                    } else {
                        GlobalScope.launch(Dispatchers.Main) { completion(false, null) }
                    }
                }, { failure ->
                    GlobalScope.launch(Dispatchers.Main) { completion(false, failure.localizedMessage) }
                })
            }
        } else {
            // Runs synchronously, not posted to Main like the network results.
            completion(false, errorMessage)
        }
    }

    fun loginGoogleToken(token: String, handler: (Result<ServiceAuthUser>) -> Unit) {
        LoginWithGoogleTask(token).execute(networkCoordinator) { serviceLoginResult(it, handler) }
    }

    fun loginAppleToken(token: String, handler: (Result<ServiceAuthUser>) -> Unit) {
        LoginWithAppleTask(token).execute(networkCoordinator) { serviceLoginResult(it, handler) }
    }

    /**
     * Shared tail for both token logins.
     */
    private fun serviceLoginResult(result: Result<ServiceAuthUser>, handler: (Result<ServiceAuthUser>) -> Unit) {
        // Tokens, saved id and LoggedInUser change only on success.
        if (result.exceptionOrNull() == null) {
            val user = result.getOrThrow()
            authService.saveTokens(user.tokens)
            AppContext.getInstance().getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
                .edit()
                .putString("logged_in_user_id", user.user.id)
                .apply()
            LoggedInUser.updateUser(user.user.toUser())
            LoggedInUser.updateSettings(UserSettings())
            LoggedInUser.refreshUser()
        }
        // The handler always receives the unchanged result on the main thread, success or failure.
        GlobalScope.launch(Dispatchers.Main) { handler(result) }
    }

    fun resetPassword(email: String, password: String, confirmPassword: String, completion: (Boolean, String?) -> Unit) {
        // Checks run in order and a later failure overwrites an earlier message. For example,
        // blank email, "abc" and "abd" reports only the mismatch error.
        var errorMessage = if (!isEmailValid(email)) context.getString(R.string.signup_ax_invalid_email) else null
        if (password.length < 6) {
            errorMessage = context.getString(R.string.signup_ax_invalid_password).format(6)
        }
        if (password != confirmPassword) {
            errorMessage = context.getString(R.string.reset_pw_passwords_match_error)
        }

        if (errorMessage == null) {
            // success and error from the task are forwarded to the caller unchanged.
            PasswordResetTask(password, email).execute(networkCoordinator) { success, error ->
                GlobalScope.launch(Dispatchers.Main) { completion(success, error) }

            }
        } else {
            completion(false, errorMessage)
        }
    }

    // Only checks that the address isn't blank.
    private fun isEmailValid(email: String): Boolean {
        // "  " trims to empty and fails, while "x" passes; login uses the String extension, not
        // this member.
        return email.trim().isNotEmpty()
    }
}
