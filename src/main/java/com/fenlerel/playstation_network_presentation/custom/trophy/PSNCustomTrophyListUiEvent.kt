/*
 * Three sealed effects: navigate to an untyped route, navigate up, or create a custom list from a
 * filter string.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy

sealed class PSNCustomTrophyListUiEvent {
    data class Navigate(val route: Any): PSNCustomTrophyListUiEvent()
    data object NavigateUp: PSNCustomTrophyListUiEvent()
    data class CreateCustomList(val filter: String): PSNCustomTrophyListUiEvent()
}
