/*
 * Events for the Steam achievements screen; the only one is a refresh request.
 */
package com.fenlerel.steam_network_presentation.achievement

sealed class SteamAchievementEvent {
    data object OnRefresh: SteamAchievementEvent()
}
