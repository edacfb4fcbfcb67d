/*
 * Gets a WishlistViewModel from inside a composable, kept in the given store owner. It finds the
 * Hilt entry point through the current activity and uses the entry point's wishlist factory
 * together with the userId. It passes the owner's default creation extras when the owner provides
 * them, and empty extras otherwise.
 */
package com.fenlerel.profile_presentation.wishlist

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * Creates a WishlistViewModel instance.
 */
@Composable
fun wishlistViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): WishlistViewModel {
    // LocalActivity.current is nullable, so this cast throws when no activity hosts the
    // composition.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    )
    // Because the store owner is passed explicitly, the same owner returns the same instance on
    // later calls.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = WishlistViewModel.provideFactory(
            entryPoint.wishlistViewModelFactory(),
            userId
        ),
        extras = storeOwner.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    )
}
