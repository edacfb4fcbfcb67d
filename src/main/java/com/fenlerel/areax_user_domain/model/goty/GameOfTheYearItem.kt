/*
 * Holds a yearly pick with the full Game rather than just its id.
 */
package com.fenlerel.areax_user_domain.model.goty

import com.fenlerel.game_domain.model.game.Game

data class GameOfTheYearItem(
    val userId: String,
    val year: Int,
    val runnerUp: Boolean,
    val game: Game
)
