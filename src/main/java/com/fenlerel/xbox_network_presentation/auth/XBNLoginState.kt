/*
 * Screen state for XBNLoginScreen. It starts out deleting cookies and not loading.
 */
package com.fenlerel.xbox_network_presentation.auth

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class XBNLoginState(
    val isDeletingCookies: Boolean = true,
    val isLoading: Boolean = false,
    val errorAlert: UIAlert? = null
)
