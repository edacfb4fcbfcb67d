/*
 * Composable helper that returns a GameViewModel for a gameId, stored in the given
 * ViewModelStoreOwner. It fetches the assisted factory from Hilt through an activity entry point,
 * wraps it with GameViewModel.provideFactory and hands it to Compose's viewModel() lookup.
 */
package com.fenlerel.games_presentation.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun gameViewModel(gameId: String, storeOwner: ViewModelStoreOwner): GameViewModel {
    // The cast throws when the composition provides no activity.
    val activity = LocalActivity.current as Activity
    val viewModelFactory = EntryPointAccessors.fromActivity(
        activity = activity,
        entryPoint = GamesViewModelFactoryProvider::class.java,
    ).gameViewModelFactory()
    // An instance already in the store is returned as is, so gameId only matters at first
    // creation; extras come from the owner's defaults when it has them, otherwise empty.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = GameViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            gameId = gameId,
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty,
    )
}
