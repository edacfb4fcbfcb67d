/*
 * Groups the password reset use case so it can be injected.
 */
package com.fenlerel.onboarding_domain.use_cases

data class PasswordResetUseCases(
    val resetPassword: ResetPasswordUseCase
)
