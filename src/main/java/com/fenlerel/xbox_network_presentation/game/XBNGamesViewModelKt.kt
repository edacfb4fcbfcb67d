/*
 * Builds or reuses a games view model from inside a Compose screen, scoped to the store owner
 * passed in. It takes the factory from the Hilt entry point on the current activity, binds it to
 * userId, and hands it to Compose's viewModel().
 */
@file:JvmName("XBNGamesViewModelKt")

package com.fenlerel.xbox_network_presentation.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnGamesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): XBNGamesViewModel {
    // The cast throws if the composition has no activity.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity = activity,
        entryPoint = XBNViewModelFactoryProvider::class.java
    ).xbnGamesViewModelFactory()
    // A view model already stored under this owner is returned unchanged, so userId only takes
    // effect when the instance is first created.
    return XBNGamesViewModel.provideFactory(factory, userId).let { provideFactory ->
        viewModel(
            modelClass = XBNGamesViewModel::class,
            viewModelStoreOwner = storeOwner,
            factory = provideFactory,
            extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    }
}
