package com.fenlerel.playstation_network_presentation.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun psnGamesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): PSNGamesViewModel {
    // The cast throws if no Activity hosts this composition. The Hilt entry point comes from that
    // Activity's component.
    val activity = LocalActivity.current as Activity
    val assistedFactory = EntryPointAccessors
        .fromActivity(activity, PSNViewModelFactoryProvider::class.java)
        .psnGamesViewModelFactory()
    val factory = PSNGamesViewModel.provideFactory(assistedFactory, userId)
    // A null key keeps one instance per class per owner. A later call with another userId on the
    // same owner returns the existing model, because the factory only runs on first creation.
    return viewModel(
        modelClass = PSNGamesViewModel::class,
        viewModelStoreOwner = storeOwner,
        key = null,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
