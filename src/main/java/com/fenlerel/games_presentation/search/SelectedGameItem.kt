package com.fenlerel.games_presentation.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform

@Composable
fun LazyItemScope.SelectedGameItem(
    index: Int,
    viewModel: GameSearchViewModel,
    selectedGames: State<List<Pair<Game, List<Platform>>>>
) {
    // The index must be valid for the selected list as it is now.
    val game = selectedGames.value[index].first
    // Its delete button sends the same OnGameSelected event as clicking a search result, which
    // toggles the game off.
    GameSearchSelection(
        name = game.name,
        imageUrl = viewModel.gameImageApi.url(
            gameId = game.id,
            imageType = GameImageType.COVER.key
        ),
        onDelete = {
            viewModel.onEvent(GameSearchEvent.OnGameSelected(game))
        }
    )
}
