package com.fenlerel.games_presentation.edit_image

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun editGameImagesViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity,
): EditGameImagesViewModel {
    // Fetched through the Activity's Hilt entry point, since the factory also needs the Game
    // passed in here.
    val factoryViewModelFactoryProvider =
        EntryPointAccessors.fromActivity(activity, GamesViewModelFactoryProvider::class.java)
    val creationFactory =
        EditGameImagesViewModel.provideFactory(factoryViewModelFactoryProvider.editGameImagesViewModelFactory(), game)
    // Scoped to storeOwner: a later call with the same owner returns the existing instance,
    // ignoring the new game.
    return viewModel<EditGameImagesViewModel>(
        storeOwner,
        factory = creationFactory,
    )
}
