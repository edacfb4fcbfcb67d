package com.fenlerel.xbox_network_presentation.custom.game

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
internal fun xbnCustomGamesViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomGamesListViewModel {
    // Throws when composed outside an Activity, because the cast fails on null. The factory comes
    // from that Activity's Hilt entry point, not from storeOwner.
    val factory = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        XBNViewModelFactoryProvider::class.java
    ).customXbnGamesListViewModelFactory()

    // Cached in storeOwner, so a later call with a different listId returns the existing instance
    // unchanged.
    val vm: XBNCustomGamesListViewModel = viewModel(
        storeOwner = storeOwner,
        factory = XBNCustomGamesListViewModel.provideFactory(
            assistedFactory = factory,
            listId = listId
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )

    return vm
}
