/*
 * Runs the Xbox network login screen: it clears web cookies on creation, then turns the tokens
 * from the web login into an authenticated user through the login use cases. Screen data lives in
 * the Compose-observed `state`, which is always replaced through `copy`. One-off signals such as
 * the success snackbar go out on `uiEvent`. A failed authentication sets an error alert in `state`
 * and records a failed result, while a success fetches data, stores the user and records a
 * successful result.
 */
package com.fenlerel.xbox_network_presentation.auth

import android.util.Log
import android.webkit.CookieManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbox_network_domain.use_case.auth.XBNLoginUseCases
import com.fenlerel.xbox_network_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class XBNLoginViewModel @Inject constructor(
    private val useCases: XBNLoginUseCases,
    private val userRepository: LoggedInUserRepository
): ViewModel() {
    /**
     * With no replay or buffer, an emit waits for active collectors and is lost if none are
     * collecting.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    var state by mutableStateOf(XBNLoginState())
        private set

    init {
        // Start the login from a clean web session
        CookieManager.getInstance().removeAllCookies {
            // `isDeletingCookies` turns false only once the cookie removal reports back.
            state = state.copy(
                isDeletingCookies = false
            )
        }
        useCases.trackScreenViewed()
    }

    fun onEvent(event: XBNLoginEvent) {
        // Token events are dropped while a login is in flight, so a second token callback cannot
        // start a parallel authentication.
        if (state.isLoading && event is XBNLoginEvent.OnTokensRetrieved) return
        when(event) {
            is XBNLoginEvent.OnTokensRetrieved -> {
                // Setting the flag before launching lets the guard above drop any token event that
                // arrives during this login.
                setIsLoading(true)

                viewModelScope.launch {
                    val userResult = useCases.authenticate(
                        accessToken = event.accessToken,
                        refreshToken = event.refreshToken,
                    )

                    // `authenticate` returns a `Result`, and only a failed one carries an
                    // exception.
                    val userError = userResult.exceptionOrNull()

                    if (userError != null) {
                        loginFailed()
                    } else {
                        // This cannot throw, because the null check above has already ruled out a
                        // failure.
                        val user = userResult.getOrThrow()
                        // Data is fetched before the user is stored and success is reported.
                        useCases.fetchData(
                            xuid = user.xuid,
                            gamerTag = user.gamerTag,
                            context = event.context
                        )
                        // Storing the user and signalling success happen on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            userRepository.setXbnUser(user)
                            loginSuccess()
                        }
                    }
                }
            }
            is XBNLoginEvent.OnDismissErrorAlert -> {
                // Only the alert is cleared, and `isLoading` was already reset when the alert was
                // set.
                state = state.copy(
                    errorAlert = null
                )
            }
            is XBNLoginEvent.OnEmailExtracted -> {
                Log.d("EXTRACTED_EMAIL", "XBN email 3: ${event.email.replace("\"", "")}")
                useCases.cacheEmail(event.email.replace("\"", ""))
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    private fun loginFailed() {
        viewModelScope.launch {
            // Loading ends and the alert appears in a single state update, so the screen never
            // shows both or neither.
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.xbn_auth_failed_title),
                    message = UIText.StringResource(R.string.xbn_auth_failed_message)
                )
            )
        }
        useCases.trackResult(
            success = false
        )
    }

    private fun loginSuccess() {
        useCases.trackResult(
            success = true
        )
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.ShowSnackbar(
                message = UIText.StringResource(R.string.success),
                type = SnackbarType.SUCCESS
            ))
        }
    }
}
