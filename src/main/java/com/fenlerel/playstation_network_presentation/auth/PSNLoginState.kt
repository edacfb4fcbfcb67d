/*
 * Holds the login screen's flags; cookie deletion counts as in progress until cleared.
 */
package com.fenlerel.playstation_network_presentation.auth

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class PSNLoginState(
    val isDeletingCookies: Boolean = true,
    val isLoading: Boolean = false,
    val errorAlert: UIAlert? = null
)
