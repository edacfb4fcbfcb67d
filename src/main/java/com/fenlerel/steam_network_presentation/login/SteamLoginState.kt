/*
 * Immutable state of the Steam login screen, which the view model replaces with copies on every
 * change.
 */
package com.fenlerel.steam_network_presentation.login

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class SteamLoginState(
    val url: String = "https://store.steampowered.com/login/",
    val isDeletingCookies: Boolean = true,
    val isLoading: Boolean = false,
    val errorAlert: UIAlert? = null,
    val loggedIn: Boolean = false
)
