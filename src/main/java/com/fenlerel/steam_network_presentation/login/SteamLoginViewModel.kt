/*
 * Drives a WebView-based Steam login. On creation it clears every WebView cookie, and the screen
 * then calls checkSteamIdCookie to look for a steamLoginSecure cookie on the login URL. When that
 * cookie is found, the id taken from its value goes to the login use case in a coroutine. On
 * success the user is stored and a success snackbar event is emitted; on failure an error alert is
 * put into state. State is a Compose mutable state replaced by copies so the UI recomposes, while
 * one-off events travel through a shared flow.
 */
package com.fenlerel.steam_network_presentation.login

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
import com.fenlerel.steam_network_domain.use_case.login.SteamLoginUseCases
import com.fenlerel.steam_network_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SteamLoginViewModel @Inject constructor(
    private val useCases: SteamLoginUseCases,
    private val userRepository: LoggedInUserRepository
): ViewModel() {

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    var state: SteamLoginState by mutableStateOf(SteamLoginState())
        private set

    init {
        // Removal is asynchronous, so isDeletingCookies stays true until this callback runs after
        // the old cookies are gone.
        CookieManager.getInstance().removeAllCookies {
            state = state.copy(isDeletingCookies = false)
        }
    }

    fun onEvent(event: SteamLoginEvent) {
        when(event) {
            is SteamLoginEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }
            is SteamLoginEvent.OnLoggedIn -> {
                state = state.copy(loggedIn = true)
            }
        }
    }

    fun checkSteamIdCookie() {
        // Further calls do nothing while a login is running or an error alert is shown, so only
        // one request runs until the alert is dismissed.
        if (!state.isLoading && state.errorAlert == null) {
            val cookies = CookieManager.getInstance().getCookie(state.url)
            if (cookies != null) {
                if (cookies.contains("steamLoginSecure=")) {
                    // Example: "a=1; steamLoginSecure=123%abc" splits into two parts, and the id
                    // becomes "123".
                    val split = cookies.split("steamLoginSecure=")
                    if (split.size > 1) {
                        // Set before the coroutine starts so later calls are blocked at once; only
                        // the failure path sets it back to false.
                        setIsLoading(true)
                        // The Steam id is the part of the cookie value before the first "%"
                        val id = split[1].split("%").first()

                        viewModelScope.launch {
                            val result = useCases.login(id)
                            if (result.isSuccess) {
                                result.getOrThrow().also { user ->
                                    userRepository.setSteamUser(user)
                                }
                                loginSuccess()
                            } else {
                                loginFailed()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    private fun loginFailed() {
        viewModelScope.launch {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.steam_auth_failed_title),
                    message = UIText.StringResource(R.string.steam_auth_failed_message)
                )
            )
        }
    }

    private fun loginSuccess() {
        viewModelScope.launch {
            // Runs in a coroutine because emit is a suspending call.
            _uiEvent.emit(
                UIEvent.ShowSnackbar(
                    message = UIText.StringResource(R.string.success),
                    type = SnackbarType.SUCCESS
                )
            )
        }
    }
}
