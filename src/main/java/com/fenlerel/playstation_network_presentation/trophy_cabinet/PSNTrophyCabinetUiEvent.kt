/*
 * Describes one-off UI effects: navigating to an untyped route, or creating a custom list from a
 * filter string.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet

sealed class PSNTrophyCabinetUiEvent {
    data class Navigate(val route: Any) : PSNTrophyCabinetUiEvent()
    data class CreateCustomList(val filter: String) : PSNTrophyCabinetUiEvent()
}
