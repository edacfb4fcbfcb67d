/*
 * Events for the screen: OnSelection carries one year's winner and runner-up flags, and
 * OnSaveSelected asks for a save.
 */
package com.fenlerel.games_presentation.goty

sealed class GotySelectionEvent {
    data class OnSelection(val year: Int, val winner: Boolean, val runnerUp: Boolean): GotySelectionEvent()
    data object OnSaveSelected: GotySelectionEvent()
}
