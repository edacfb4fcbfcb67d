/*
 * Returns the id of the game in the selected pair at an index, ignoring that pair's platform list.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.runtime.State
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

class SelectedGameIdByIndex(
    private val selectedGames: State<List<Pair<Game, List<Platform>>>>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selectedGames.value[index].first.id
}
