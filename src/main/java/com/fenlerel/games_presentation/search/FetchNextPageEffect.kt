package com.fenlerel.games_presentation.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.fenlerel.game_domain.model.game.Game

@Composable
fun LazyItemScope.FetchNextPageEffect(
    viewModel: GameSearchViewModel,
    games: State<List<Game>>
) {
    // The key never changes, so this runs once each time the item enters composition.
    LaunchedEffect(true) {
        // Only fetch the next page once the search
        // has returned some games.
        if (games.value.isNotEmpty()) {
            viewModel.fetchNextPage()
        }
    }
}
