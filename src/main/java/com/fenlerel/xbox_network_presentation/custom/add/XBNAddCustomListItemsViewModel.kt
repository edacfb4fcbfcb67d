package com.fenlerel.xbox_network_presentation.custom.add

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
fun xbnAddCustomListItemsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNAddCustomListItemsViewModel {
    // Throws if no activity hosts this composition, since the cast does not allow null.
    val activity = LocalActivity.current as Activity
    val entryPointFactory = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    )
    val factory = XBNAddCustomListItemsViewModel.provideFactory(
        factory = entryPointFactory.xbnAddCustomListItemsViewModelFactory(),
        listId = listId
    )
    // The factory and listId are used only when storeOwner has no instance yet; an existing one is
    // returned unchanged. Extras fall back to Empty when the owner supplies none.
    return viewModel<XBNAddCustomListItemsViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    )
}
