/*
 * Supplies Compose with a SteamProfileViewModel scoped to a caller-chosen store owner. The
 * assisted factory comes from the Hilt entry point on the current activity.
 */
@file:JvmName("SteamProfileViewModelKt")

package com.fenlerel.steam_network_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory
import dagger.hilt.android.EntryPointAccessors

@Composable
fun steamProfileViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): SteamProfileViewModel {
    // The cast throws when the composition has no Activity.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        SteamViewModelProviderFactory::class.java
    )

    // An instance already held by storeOwner is returned as is, so a later different userId has no
    // effect.
    return viewModel(
        factory = SteamProfileViewModel.provideFactory(
            assistedFactory = entryPoint.steamProfileViewModelFactory(),
            userId = userId
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
        viewModelStoreOwner = storeOwner
    )
}
