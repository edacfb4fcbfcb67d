package com.fenlerel.playstation_network_presentation.custom.trophy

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
fun psnCustomTrophyViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): PSNCustomTrophyListViewModel {
    // Throws if composed outside an Activity, because the entry point lives in ActivityComponent.
    val context = LocalActivity.current as Activity
    val factoryEntryPoint = EntryPointAccessors.fromActivity(
        context,
        PSNViewModelFactoryProvider::class.java
    )
    val factory = factoryEntryPoint.customPsnTrophyListViewModelFactory()
    val factoryProvider = PSNCustomTrophyListViewModel.provideFactory(factory, listId)
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // With key null, an owner caches one instance per class, so a later listId on the same owner
    // gets the existing view model.
    return viewModel(modelClass = PSNCustomTrophyListViewModel::class, viewModelStoreOwner = storeOwner, key = null, factory = factoryProvider, extras = extras)
}
