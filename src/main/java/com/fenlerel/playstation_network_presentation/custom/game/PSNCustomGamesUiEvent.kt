/*
 * Sealed UI events for the custom games screen: navigate back, navigate to an untyped route, or
 * create a list from a filter string.
 */
package com.fenlerel.playstation_network_presentation.custom.game

sealed class PSNCustomGamesUiEvent {
    data object NavigateUp : PSNCustomGamesUiEvent()
    data class Navigate(val route: Any) : PSNCustomGamesUiEvent()
    data class CreateCustomList(val filter: String) : PSNCustomGamesUiEvent()
}
