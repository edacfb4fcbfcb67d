package com.fenlerel.playstation_network_presentation.custom.add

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
fun psnAddCustomListItemsViewModel(listId: String, storeOwner: ViewModelStoreOwner): PSNAddCustomListItemsViewModel {
    // Throws if no Activity hosts this composition, because the Hilt entry point is looked up from
    // the Activity.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(activity, PSNViewModelFactoryProvider::class.java).psnAddCustomListItemsViewModelFactory()
    // Scoped to storeOwner, so callers with the same owner share one instance, and listId only
    // applies when it is first created.
    val viewModel: PSNAddCustomListItemsViewModel = viewModel(
        factory = PSNAddCustomListItemsViewModel.provideFactory(factory, listId),
        viewModelStoreOwner = storeOwner,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
    return viewModel
}
