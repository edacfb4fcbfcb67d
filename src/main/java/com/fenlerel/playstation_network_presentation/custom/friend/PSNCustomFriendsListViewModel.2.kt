package com.fenlerel.playstation_network_presentation.custom.friend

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
fun psnCustomFriendsViewModel(listId: String, storeOwner: ViewModelStoreOwner): PSNCustomFriendsListViewModel {
    // The cast throws if this composable is hosted where no Activity is provided.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    )

    // Keyed only by class within storeOwner, so a later call with a different listId returns the
    // existing instance.
    return viewModel(
        modelClass = PSNCustomFriendsListViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = PSNCustomFriendsListViewModel.provideFactory(entryPoint.customPsnFriendsListViewModelFactory(), listId),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
