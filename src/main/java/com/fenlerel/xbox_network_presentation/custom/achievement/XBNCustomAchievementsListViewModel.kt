package com.fenlerel.xbox_network_presentation.custom.achievement

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnCustomAchievementsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomAchievementsListViewModel {
    // The cast fails if LocalActivity is null; the Hilt entry point needs an Activity.
    val context = LocalActivity.current as Activity

    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        XBNViewModelFactoryProvider::class.java
    )

    val factory = XBNCustomAchievementsListViewModel.provideFactory(
        entryPoint.customXbnAchievementsListViewModelFactory(),
        listId
    )

    // Keyed by class in storeOwner, so listId applies only when no instance exists yet.
    return viewModel(viewModelStoreOwner = storeOwner, factory = factory)
}
