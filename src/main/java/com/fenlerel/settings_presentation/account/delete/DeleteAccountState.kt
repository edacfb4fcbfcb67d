/*
 * Immutable screen state holding the loading flag, the typed password and an optional error alert.
 */
package com.fenlerel.settings_presentation.account.delete

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class DeleteAccountState(
    val isLoading: Boolean = false,
    val password: String = "",
    val errorAlert: UIAlert? = null,
)
