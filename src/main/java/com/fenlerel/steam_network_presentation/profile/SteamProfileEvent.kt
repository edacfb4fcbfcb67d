/*
 * Actions the Steam profile screen can send; logging in is the only one defined.
 */
package com.fenlerel.steam_network_presentation.profile

sealed class SteamProfileEvent {
    data object OnLogin: SteamProfileEvent()
}
