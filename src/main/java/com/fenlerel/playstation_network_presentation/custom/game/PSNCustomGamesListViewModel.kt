package com.fenlerel.playstation_network_presentation.custom.game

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
fun psnCustomGamesViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): PSNCustomGamesListViewModel {
    // Throws ClassCastException when no Activity is available here.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    )

    // The factory runs only on first creation in storeOwner; afterwards listId is ignored and the
    // stored instance is returned.
    return viewModel(
        modelClass = PSNCustomGamesListViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = PSNCustomGamesListViewModel.provideFactory(
            assistedFactory = entryPoint.customPsnGamesListViewModelFactory(),
            listId = listId
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
