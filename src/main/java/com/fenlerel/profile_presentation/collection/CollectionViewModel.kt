package com.fenlerel.profile_presentation.collection

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun collectionViewModel(
    userId: String,
    platform: Platform,
    storeOwner: ViewModelStoreOwner,
): CollectionViewModel {
    // The cast throws if no activity is in composition.
    val activity = LocalActivity.current
    val entryPoint = EntryPointAccessors.fromActivity(
        activity as Activity,
        ProfileViewModelFactoryProvider::class.java
    )
    val viewModelFactory = CollectionViewModel.provideFactory(
        entryPoint.collectionViewModelFactory(),
        userId,
        platform
    )

    // Passing the owner's default extras gives the factory the same creation data a
    // default-created view model would get.
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // Scoped to storeOwner, so later calls return the existing instance; userId and platform apply
    // only on first creation.
    return viewModel<CollectionViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = viewModelFactory,
        extras = extras
    )
}
