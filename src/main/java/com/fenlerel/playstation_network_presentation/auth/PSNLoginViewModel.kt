/*
 * Runs a sign-in screen that exchanges a grant code and a browser cookie for a PlayStation Network
 * user. The init block clears all WebView cookies first. A grant code then starts a loop that
 * polls for the cookie; once one is found, the code authenticates, fetches the user and stores it.
 * Compose reads the screen fields from `state`, while one-off notices such as the success snackbar
 * go out through `uiEvent`.
 */
package com.fenlerel.playstation_network_presentation.auth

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
import com.fenlerel.playstation_network_domain.use_case.auth.PSNLoginUseCases
import com.fenlerel.playstation_network_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PSNLoginViewModel @Inject constructor(
    private val useCases: PSNLoginUseCases,
    private val userRepository: LoggedInUserRepository
) : ViewModel() {

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()
    val storedCookies = mutableMapOf<String, String>()
    /**
     * Only this class writes to `state`, and it always swaps in a copy, so Compose sees each
     * change as a new value.
     */
    var state by mutableStateOf(PSNLoginState())
        private set

    init {
        // Clearing is asynchronous, so the callback lowers `isDeletingCookies` once the old
        // cookies are gone.
        CookieManager.getInstance().removeAllCookies {
            state = state.copy(isDeletingCookies = false)
        }
    }

    fun onEvent(event: PSNLoginEvent) {
        when (event) {
            is PSNLoginEvent.OnEmailExtracted -> useCases.cacheEmail(email = event.email.replace("\"", ""))
            is PSNLoginEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is PSNLoginEvent.OnGrantCodeReceived -> grantCodeReceived(code = event.code)
        }
    }

    private fun grantCodeReceived(code: String) {
        // Drops a second grant code while a login is running, so two flows never run at once.
        if (state.isLoading) return
        setIsLoading(true)

        // Wait for npsso cookie before going further
        checkCookiesForGrantCode(code = code)
    }

    private fun checkCookiesForGrantCode(code: String) {
        // `getCookie` returns null when no cookie is stored for this domain; otherwise it returns
        // the whole cookie header string, which is passed on as npsso.
        val validCookie = CookieManager.getInstance().getCookie("ca.account.sony.com")
        if (validCookie != null) {
            npssoReceived(npsso = validCookie, code = code)
        } else {
            // Tries again every 250 ms and keeps going until a cookie appears.
            viewModelScope.launch {
                delay(250)
                checkCookiesForGrantCode(code = code)
            }
        }
    }

    private fun npssoReceived(npsso: String, code: String) {
        setIsLoading(true)

        // The network calls run on the IO dispatcher; `fetchUser` starts only after `authenticate`
        // succeeds.
        viewModelScope.launch(Dispatchers.IO) {
            // auth flow
            useCases.authenticate(npsso = npsso, grantCode = code).onFailure {
                loginFailed()
            }.onSuccess { psnAuthToken ->
                // get psn user
                val psnUserId = userRepository.userId()
                useCases.fetchUser(
                    accountId = psnAuthToken.accountId,
                    accountUUID = psnAuthToken.accountUUID,
                    areaXUserId = psnUserId
                ).onFailure {
                    loginFailed()
                }.onSuccess { psnUser ->
                    withContext(Dispatchers.Main) {
                        userRepository.setPsnUser(updatedPsnUser = psnUser)
                        loginSuccess()
                    }
                }
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    private fun loginFailed() {
        // `loginFailed` is called from the IO coroutine, so this launch moves the state write onto
        // `viewModelScope`'s main dispatcher.
        viewModelScope.launch {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.psn_auth_failed_title),
                    message = UIText.StringResource(R.string.psn_auth_failed_message)
                )
            )
        }
    }

    private fun loginSuccess() {
        viewModelScope.launch {
            // The shared flow keeps no replay, so a snackbar emitted while nothing is collecting
            // is lost.
            _uiEvent.emit(
                value = UIEvent.ShowSnackbar(
                    message = UIText.StringResource(R.string.success),
                    type = SnackbarType.SUCCESS
                )
            )
        }
    }
}
