/*
 * Draws the game at one index of the pages list as a search row with its cover image URL.
 * Selection mode comes from the state. Clicking sends OnGameSelected for that game to the view
 * model.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform

@Composable
fun LazyItemScope.GameSearchPageItem(
    index: Int,
    viewModel: GameSearchViewModel,
    state: GameSearchState,
    pages: State<List<Game>>,
    selectedGames: State<List<Pair<Game, List<Platform>>>>
) {
    val game = pages.value[index]
    GameSearchRow(
        name = game.name,
        imageUrl = viewModel.gameImageApi.url(game.id, GameImageType.COVER.key),
        canSelect = state.isSelection,
        selected = selectedGames.value.any {
            // The row counts as selected when any selected pair holds a game with the same id; the
            // platforms in the pair are ignored.
            it.first.id == game.id
        },
        onClick = {
            viewModel.onEvent(GameSearchEvent.OnGameSelected(game))
        }
    )
}
