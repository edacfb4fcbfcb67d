/*
 * One-shot outcomes for the screen to carry out: navigating to a route of any type, or creating a
 * custom list from a filter.
 */
package com.fenlerel.xbox_network_presentation.game

sealed class XBNGamesUiEvent {
    data class Navigate(val route: Any): XBNGamesUiEvent()
    data class CreateCustomList(val filter: String): XBNGamesUiEvent()
}
