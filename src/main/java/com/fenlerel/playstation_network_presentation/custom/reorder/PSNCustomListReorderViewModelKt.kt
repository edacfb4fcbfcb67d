/*
 * Composable helper that gets the reorder view model for a list id. It takes the assisted factory
 * from the Hilt entry point of the hosting Activity and passes it, wrapped by provideFactory, to
 * viewModel scoped to the given store owner.
 */
@file:JvmName("PSNCustomListReorderViewModelKt")

package com.fenlerel.playstation_network_presentation.custom.reorder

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
fun psnCustomListReorderItemsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): PSNCustomListReorderViewModel {
    // The cast throws when no Activity is present, so this must run inside an Activity-hosted
    // composition.
    val context = LocalActivity.current as Activity
    val viewModelFactoryProvider = EntryPointAccessors.fromActivity(
        context,
        PSNViewModelFactoryProvider::class.java,
    )
    val factory = viewModelFactoryProvider.psnCustomListReorderItemsViewModelFactory()

    // The store owner caches by class, so a later call with the same owner returns the existing
    // instance with its original listId and ignores a new one.
    return viewModel(
        modelClass = PSNCustomListReorderViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = PSNCustomListReorderViewModel.provideFactory(assistedFactory = factory, listId = listId),
        extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )
}
