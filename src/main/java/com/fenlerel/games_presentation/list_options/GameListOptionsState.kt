/*
 * Immutable screen state; defaults mean not loading, no options, empty cover URL.
 */
package com.fenlerel.games_presentation.list_options

data class GameListOptionsState(
    val isLoading: Boolean = false,
    val options: List<GameListOptionItem> = listOf(),
    val coverUrl: String = ""
)
