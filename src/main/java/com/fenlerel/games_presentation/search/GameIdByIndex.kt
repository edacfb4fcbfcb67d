/*
 * Returns the id of the game at an index of the current games list; an out-of-range index throws.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.runtime.State
import com.fenlerel.game_domain.model.game.Game

class GameIdByIndex(
    private val games: State<List<Game>>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = games.value[index].id
}
