package com.fenlerel.steam_network_presentation.friend

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory

import dagger.hilt.android.EntryPointAccessors

@Composable
fun steamFriendsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): SteamFriendsViewModel {
    // The cast throws when no Activity is provided to this composition.
    val factory = EntryPointAccessors.fromActivity(
        activity = LocalActivity.current as Activity,
        entryPoint = SteamViewModelProviderFactory::class.java
    ).steamFriendsViewModelFactory()

    // An existing view model in storeOwner is reused, so userId only applies when one is first
    // created.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = SteamFriendsViewModel.provideFactory(factory, userId)
    )
}
