/*
 * Gets or creates the CustomListSelectViewModel scoped to storeOwner. The assisted factory comes
 * from the Hilt entry point on the given activity. The store owner's default creation extras are
 * passed when it has them, and empty extras otherwise.
 */
@file:JvmName("CustomListSelectViewModelKt")

package com.fenlerel.games_presentation.custom_list

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun customListSelectViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): CustomListSelectViewModel {
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        GamesViewModelFactoryProvider::class.java
    )

    // If the store already holds a view model for this class, that instance is returned. The
    // factory, and the game passed to it, only take effect the first time.
    return viewModel(
        CustomListSelectViewModel::class,
        storeOwner,
        factory = CustomListSelectViewModel.provideFactory(
            assistedFactory = entryPoint.customListSelectViewModelFactory(),
            game = game
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}
