/*
 * Passes the email and new password to the user repository's resetPassword and returns whatever
 * that suspend call yields.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository

class ResetPasswordUseCase(
    private val userRepository: AreaXUserRepository
) {
    suspend operator fun invoke(email: String, password: String) =
        userRepository.resetPassword(email, password)
}
