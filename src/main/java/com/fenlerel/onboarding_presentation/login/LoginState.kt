/*
 * Immutable snapshot of the login screen; LoginViewModel replaces it with copy, so each change
 * yields a new value.
 */
package com.fenlerel.onboarding_presentation.login

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class LoginState(
    val isLoading: Boolean,
    val usernameErrors: List<UIText> = emptyList(),
    val passwordErrors: List<UIText> = emptyList(),
    val errorAlert: UIAlert? = null
)
