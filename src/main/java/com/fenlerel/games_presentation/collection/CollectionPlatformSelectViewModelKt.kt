/*
 * Gets the collection platform-select view model inside a composable. It reads the assisted
 * factory from the activity's Hilt entry point and scopes the instance to the given store owner.
 */
package com.fenlerel.games_presentation.collection

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun collectionPlatformSelectViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): CollectionPlatformSelectViewModel {
    val factory = EntryPointAccessors.fromActivity(
        activity,
        GamesViewModelFactoryProvider::class.java
    ).collectionPlatformSelectViewModelFactory()
    // The store owner hands back its cached instance when one exists, so a different game passed
    // later does not replace it.
    val viewModel: CollectionPlatformSelectViewModel = viewModel(
        factory = CollectionPlatformSelectViewModel.provideFactory(factory, game),
        viewModelStoreOwner = storeOwner
    )

    return viewModel
}
