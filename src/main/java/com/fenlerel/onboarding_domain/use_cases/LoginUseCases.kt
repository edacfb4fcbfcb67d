/*
 * Groups the two login use cases so they can be injected together.
 */
package com.fenlerel.onboarding_domain.use_cases

data class LoginUseCases(
    val login: LoginUseCase,
    val loginWithGoogle: LoginWithGoogleUseCase
)
