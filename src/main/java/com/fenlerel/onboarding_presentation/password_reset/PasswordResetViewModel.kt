/*
 * Runs a password reset screen. It checks the entered email, password and confirmation, then calls
 * the reset use case and reports the outcome as an alert in Compose-observable state. The UI sends
 * PasswordResetEvent values to onEvent. Validation writes per-field error lists into state before
 * any request. The loading flag blocks further events until the coroutine finishes.
 */
package com.fenlerel.onboarding_presentation.password_reset

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.EmailValidator
import com.fenlerel.onboarding_domain.use_cases.PasswordResetUseCases
import com.fenlerel.onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordResetViewModel @Inject constructor(
    private val useCases: PasswordResetUseCases
) : ViewModel() {

    /**
     * Each reassignment of a copied PasswordResetState triggers recomposition, and only this class
     * can write it.
     */
    var state by mutableStateOf(PasswordResetState())
        private set

    /**
     * While a reset request runs, every event is dropped by the guard below, dismiss included.
     */
    fun onEvent(event: PasswordResetEvent) {
        // Prevent multiple loading operations
        if (state.isLoading) return

        when (event) {
            is PasswordResetEvent.OnResetPassword -> {
                // Field errors are refreshed on every submit, whether or not validation passes.
                if (validateForm(event.email, event.password, event.confirmPassword)) {
                    setIsLoading(true)

                    viewModelScope.launch {
                        // Only isSuccess is inspected, so every failure produces the same generic
                        // alert.
                        val result = useCases.resetPassword(event.email, event.password)

                        if (result.isSuccess) {
                            // State is read again after the suspending call, so the copy keeps any
                            // fields changed in the meantime. Both branches clear isLoading.
                            state = state.copy(
                                successAlert = UIAlert(
                                    title = UIText.StringResource(R.string.reset_password_success_title),
                                    message = UIText.StringResource(R.string.reset_password_success_message)
                                ),
                                isLoading = false
                            )
                        } else {
                            state = state.copy(
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.reset_password_failed_title),
                                    message = UIText.StringResource(R.string.please_try_again)
                                ),
                                isLoading = false
                            )
                        }
                    }
                }
            }

            is PasswordResetEvent.OnDismissAlert -> {
                state = state.copy(
                    errorAlert = null,
                    successAlert = null
                )
            }
        }
    }

    private fun validateForm(email: String, password: String, confirmPassword: String): Boolean {
        val emailErrors = mutableListOf<UIText>()
        val passwordErrors = mutableListOf<UIText>()
        val confirmPasswordErrors = mutableListOf<UIText>()

        if (!EmailValidator.isValidEmail(email)) {
            emailErrors.add(UIText.StringResource(R.string.invalid_email_error))
        }

        // For example, "abcde" (5 characters) fails and "abcdef" passes. Length is the only rule.
        if (password.length < 6) {
            passwordErrors.add(UIText.StringResource(R.string.password_min_length))
        }

        // A blank confirmation fails even when the password is also blank.
        if (confirmPassword.isBlank() || confirmPassword != password) {
            confirmPasswordErrors.add(UIText.StringResource(R.string.confirm_password_error))
        }

        state = state.copy(
            emailErrors = emailErrors,
            passwordErrors = passwordErrors,
            confirmPasswordErrors = confirmPasswordErrors
        )

        // All three checks run before returning, so every field shows its errors at once.
        return emailErrors.isEmpty() && passwordErrors.isEmpty() && confirmPasswordErrors.isEmpty()
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
