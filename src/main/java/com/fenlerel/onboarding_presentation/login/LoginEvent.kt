/*
 * Actions passed to LoginViewModel.onEvent: password login, Google token login, and dismissing the
 * error alert.
 */
package com.fenlerel.onboarding_presentation.login

sealed class LoginEvent {
    data class OnLoginClick(val usernameOrEmail: String, val password: String): LoginEvent()
    data class OnLoginWithGoogle(val username: String, val token: String): LoginEvent()
    data object OnDismissAlert: LoginEvent()
}
