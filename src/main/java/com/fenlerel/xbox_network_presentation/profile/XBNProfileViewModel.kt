package com.fenlerel.xbox_network_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnProfileViewModel(userId: String, storeOwner: ViewModelStoreOwner): XBNProfileViewModel {
    // The cast throws when no Activity is in the composition, so this must be called inside an
    // Activity's content.
    val activity = LocalActivity.current as Activity
    val factory: XBNProfileViewModel.Factory = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    ).xbnProfileViewModelFactory()

    // Scoped to storeOwner: while that owner already holds this ViewModel, it is returned as is
    // and a different userId is ignored.
    return viewModel(
        storeOwner,
        factory = XBNProfileViewModel.provideFactory(
            factory = factory,
            userId = userId
        )
    )
}
