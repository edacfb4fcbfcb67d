package com.fenlerel.profile_presentation.completed

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun completedGamesViewModel(
    userId: String,
    platform: Platform,
    storeOwner: ViewModelStoreOwner
): CompletedGamesViewModel {
    // Throws if the composition has no Activity, because the cast rejects a null LocalActivity.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).completedGamesViewModelFactory()

    // An owner that already holds this view model returns it, ignoring the new userId and
    // platform.
    return viewModel(
        storeOwner = storeOwner,
        factory = CompletedGamesViewModel.provideFactory(
            factory = factory,
            userId = userId,
            platform = platform
        )
    )
}
