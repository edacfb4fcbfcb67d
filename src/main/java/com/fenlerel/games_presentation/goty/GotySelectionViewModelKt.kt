/*
 * Builds a GotySelectionViewModel inside a composable: it takes the assisted factory from the
 * activity's Hilt entry point, binds the game through provideFactory, and lets viewModel scope the
 * instance to the store owner.
 */
@file:JvmName("GotySelectionViewModelKt")

package com.fenlerel.games_presentation.goty

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun gotySelectionViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): GotySelectionViewModel {
    val factory: GotySelectionViewModel.Factory = EntryPointAccessors.fromActivity(
        activity,
        GamesViewModelFactoryProvider::class.java
    ).gotySelectionViewModelFactory()

    // When the store owner already holds an instance, viewModel returns that one, and the game
    // passed here is ignored.
    return viewModel(
        factory = GotySelectionViewModel.provideFactory(factory, game),
        viewModelStoreOwner = storeOwner
    )
}
