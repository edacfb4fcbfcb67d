/*
 * Closed set of UI effects: creating a custom list from a filter string, or navigating.
 */
package com.fenlerel.playstation_network_presentation.game

sealed class PSNGamesUiEvent {
    data class CreateCustomList(
        val filter: String
    ): PSNGamesUiEvent()

    /**
     * The route is typed Any, so nothing here limits what value is passed.
     */
    data class Navigate(
        val route: Any
    ): PSNGamesUiEvent()
}
