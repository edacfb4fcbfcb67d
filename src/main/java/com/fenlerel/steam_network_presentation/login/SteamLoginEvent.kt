/*
 * Closed set of user actions the Steam login screen sends to its view model.
 */
package com.fenlerel.steam_network_presentation.login

sealed class SteamLoginEvent {
    data object OnLoggedIn : SteamLoginEvent()
    data object OnDismissErrorAlert : SteamLoginEvent()
}
