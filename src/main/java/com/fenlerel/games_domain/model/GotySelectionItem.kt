/*
 * Ties a game name and id to a year, with separate winner and runner-up flags.
 */
package com.fenlerel.games_domain.model

data class GotySelectionItem(
    val year: Int,
    val currentGame: String,
    val winner: Boolean,
    val runnerUp: Boolean,
    val gameId: String
)
