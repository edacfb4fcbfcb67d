/*
 * Sealed set of parameterless events: refresh, login, and dismissing the shown alert.
 */
package com.fenlerel.steam_network_presentation.friend

sealed class SteamFriendsEvent {
    data object OnRefresh: SteamFriendsEvent()
    data object OnLogin: SteamFriendsEvent()

    //Alerts
    data object OnDismissAlert: SteamFriendsEvent()
}
