/*
 * Sealed set of password reset events, so a when over them can be checked for exhaustiveness.
 */
package com.fenlerel.onboarding_presentation.password_reset

sealed class PasswordResetEvent {
    data class OnResetPassword(
        val email: String,
        val password: String,
        val confirmPassword: String
    ): PasswordResetEvent()

    data object OnDismissAlert: PasswordResetEvent()
}
