package com.fenlerel.steam_network_presentation.game

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory

import dagger.hilt.android.EntryPointAccessors

@Composable
fun steamGamesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): SteamGamesViewModel {
    // The cast throws when no Activity is provided to this composition.
    val factory = EntryPointAccessors.fromActivity(
        activity = LocalActivity.current as Activity,
        entryPoint = SteamViewModelProviderFactory::class.java
    ).steamGamesViewModelFactory()

    // Reuses any existing view model in storeOwner; userId only reaches a newly created one.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = SteamGamesViewModel.provideFactory(factory, userId)
    )
}
