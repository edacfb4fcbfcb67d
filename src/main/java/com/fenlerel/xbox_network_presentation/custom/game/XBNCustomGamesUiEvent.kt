/*
 * One-off requests the screen acts on: go back, open a route, or create a list.
 */
package com.fenlerel.xbox_network_presentation.custom.game

sealed class XBNCustomGamesUiEvent {
    data object NavigateUp : XBNCustomGamesUiEvent()
    data class Navigate(val route: Any) : XBNCustomGamesUiEvent()
    data class CreateCustomList(val filter: String) : XBNCustomGamesUiEvent()
}
