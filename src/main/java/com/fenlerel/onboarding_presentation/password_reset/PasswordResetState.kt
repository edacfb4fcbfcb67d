/*
 * Immutable password reset state whose defaults describe an idle form with no errors or alerts.
 */
package com.fenlerel.onboarding_presentation.password_reset

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

/**
 * Each error field is null by default, and a list lets one field hold several messages at once.
 */
data class PasswordResetState(
    val isLoading: Boolean = false,

    val emailErrors: List<UIText>? = null,
    val passwordErrors: List<UIText>? = null,
    val confirmPasswordErrors: List<UIText>? = null,

    val errorAlert: UIAlert? = null,
    val successAlert: UIAlert? = null
)
