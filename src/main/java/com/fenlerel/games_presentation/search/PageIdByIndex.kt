/*
 * Returns the id of the game at an index of the current pages list; an out-of-range index throws.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.runtime.State
import com.fenlerel.game_domain.model.game.Game

class PageIdByIndex(
    private val pages: State<List<Game>>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = pages.value[index].id
}
