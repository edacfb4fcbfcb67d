package com.fenlerel.xbox_network_presentation.custom.friend

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnCustomFriendsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomFriendsListViewModel {
    // Fails when no Activity hosts this composition, since a null LocalActivity cannot be cast.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    )
    // Scoped to storeOwner, so callers sharing it get one instance; listId only applies when that
    // instance is first created.
    return viewModel(
        storeOwner,
        factory = XBNCustomFriendsListViewModel.provideFactory(
            assistedFactory = entryPoint.customXbnFriendsListViewModelFactory(),
            listId = listId
        )
    )
}
