package com.fenlerel.games_presentation.list_options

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
fun gameListOptionsViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): GameListOptionsViewModel {
    // The factory comes from the Activity's Hilt entry point, so the activity passed in must be
    // Hilt-enabled or this lookup fails.
    val viewModelFactory = EntryPointAccessors
        .fromActivity(activity, GamesViewModelFactoryProvider::class.java)
        .gameListOptionsViewModelFactory()


    // The view model is cached in storeOwner, so game only takes effect on first creation; later
    // calls with the same owner return the existing instance.
    return viewModel(
        factory = GameListOptionsViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            game = game,
        ),
        viewModelStoreOwner = storeOwner,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
