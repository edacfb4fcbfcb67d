/*
 * Lists the user actions a Steam games screen sends to its view model's onEvent.
 */
package com.fenlerel.steam_network_presentation.game

import com.fenlerel.steam_domain.model.SteamGame

sealed class SteamGamesEvent {
    data class OnGameSelected(val game: SteamGame): SteamGamesEvent()
    object OnLogin: SteamGamesEvent()
    object OnRefresh: SteamGamesEvent()
    data object OnDismissAlert: SteamGamesEvent()
}
