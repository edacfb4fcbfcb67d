/*
 * Returns the completed-games platform-select view model for a composable. It pulls the assisted
 * factory from the activity's Hilt entry point and keeps the instance in the given store owner.
 */
package com.fenlerel.games_presentation.completed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun completedGamesPlatformSelectViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): CompletedGamesPlatformSelectViewModel {
    val factory = EntryPointAccessors.fromActivity(
        activity,
        GamesViewModelFactoryProvider::class.java
    ).completedGamesPlatformSelectViewModelFactory()
    // If the store owner already holds an instance, that one is returned and the game argument has
    // no effect.
    val viewModel: CompletedGamesPlatformSelectViewModel = viewModel(
        factory = CompletedGamesPlatformSelectViewModel.provideFactory(factory, game),
        viewModelStoreOwner = storeOwner
    )

    return viewModel
}
