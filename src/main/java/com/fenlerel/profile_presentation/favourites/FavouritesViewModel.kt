package com.fenlerel.profile_presentation.favourites

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun favouritesViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): FavouritesViewModel {
    // The cast throws if no Activity is provided, and the Hilt entry point below needs one.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).favouritesViewModelFactory()
    val viewModelFactory = FavouritesViewModel.provideFactory(factory, userId)
    // Owners without a default factory have no creation extras of their own, so empty extras are
    // passed.
    val extras = when (storeOwner) {
        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    // Scoped to storeOwner, so the same owner gets back its existing instance.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = viewModelFactory,
        extras = extras
    )
}
