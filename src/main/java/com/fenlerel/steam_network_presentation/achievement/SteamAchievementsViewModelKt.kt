/*
 * Lets a composable obtain a SteamAchievementsViewModel scoped to a given store owner. It takes
 * the assisted factory from the activity's Hilt entry point and binds userId and game into it.
 */
@file:JvmName("SteamAchievementsViewModelKt")

package com.fenlerel.steam_network_presentation.achievement

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory
import dagger.hilt.android.EntryPointAccessors

@Composable
fun steamAchievementsViewModel(userId: String, game: SteamGame, storeOwner: ViewModelStoreOwner) : SteamAchievementsViewModel {
    // This cast throws if the composition has no hosting activity.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        SteamViewModelProviderFactory::class.java
    )

    val assistedFactory = entryPoint.steamAchievementsViewModelFactory()
    val factory = SteamAchievementsViewModel.provideFactory(assistedFactory, userId, game)
    // viewModel keys by class within storeOwner, so later calls on the same owner return the
    // existing instance even with a different game or userId.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else androidx.lifecycle.viewmodel.CreationExtras.Empty
    )
}
