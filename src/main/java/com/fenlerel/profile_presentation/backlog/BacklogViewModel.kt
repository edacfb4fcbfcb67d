package com.fenlerel.profile_presentation.backlog

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun backlogViewModel(userId: String, storeOwner: ViewModelStoreOwner): BacklogViewModel {
    // Throws outside an Activity, since the Hilt entry point needs one.
    val activity = LocalActivity.current as Activity

    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).backlogViewModelFactory()

    // Cached in storeOwner under the default key, so a later userId reuses the first instance.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = BacklogViewModel.provideFactory(factory, userId),
    )
}
