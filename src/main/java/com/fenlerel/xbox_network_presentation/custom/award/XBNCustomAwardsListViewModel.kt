package com.fenlerel.xbox_network_presentation.custom.award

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
fun xbnCustomAwardsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner,
): XBNCustomAwardsListViewModel {
    // LocalActivity.current is nullable, so this cast throws if composed outside an activity.
    val activity: Activity = LocalActivity.current as Activity
    val baseFactory: XBNCustomAwardsListViewModel.Factory =
        EntryPointAccessors.fromActivity<XBNViewModelFactoryProvider>(activity)
            .customXbnAwardsListViewModelFactory()
    // No key is passed, so one instance per store owner is reused; a later call with another
    // listId returns the existing view model.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = XBNCustomAwardsListViewModel.provideFactory(baseFactory, listId),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
