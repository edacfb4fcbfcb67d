/*
 * Turns login screen events into LoginUseCases calls. Progress and failure alerts go into the
 * Compose-observable state, while success is sent once on a channel exposed as uiEvent. onEvent
 * sets isLoading before launching a request and loginResult clears it. Events that arrive in
 * between are dropped.
 */
package com.fenlerel.onboarding_presentation.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.onboarding_domain.use_cases.LoginUseCases
import com.fenlerel.onboarding_presentation.R

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val useCases: LoginUseCases): ViewModel() {
    /**
     * A default Channel is rendezvous: each UIEvent goes to one collector, and send suspends until
     * that collector receives it.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    var state by mutableStateOf(LoginState(isLoading = false))
        private set

    fun onEvent(event: LoginEvent) {
        // Ignore events while a login request is in flight
        if(state.isLoading) return
        when(event) {
            is LoginEvent.OnLoginClick -> {
                // Loading is set before the coroutine launches, so a second click is already
                // rejected by the guard above.
                setIsLoading(true)
                viewModelScope.launch {
                    loginResult(useCases.login(
                        usernameOrEmail = event.usernameOrEmail,
                        password = event.password
                    ))
                }
            }

            is LoginEvent.OnLoginWithGoogle -> {
                setIsLoading(true)
                viewModelScope.launch {
                    loginResult(useCases.loginWithGoogle(event.token))
                }
            }

            LoginEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    private suspend fun loginResult(response: Result<AreaXUser>) {
        // A failed Result ends loading and shows an alert whose message is the exception's
        // localized text, or an empty string if it has none.
        response.exceptionOrNull()?.let {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.login_failed_title),
                    message = UIText.DynamicString(it.localizedMessage ?: "")
                )
            )
            return
        }

        setIsLoading(false)
        // Loading is cleared before send, because send may suspend until uiEvent is collected.
        _uiEvent.send(UIEvent.Success)
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
