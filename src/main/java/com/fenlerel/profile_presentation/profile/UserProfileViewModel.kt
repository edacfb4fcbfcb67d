package com.fenlerel.profile_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun userProfileViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): UserProfileViewModel {
    // LocalActivity is null outside an Activity, so this cast then throws; the Hilt entry point
    // needs an Activity.
    val context = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        ProfileViewModelFactoryProvider::class.java
    )

    val factory = UserProfileViewModel.provideFactory(
        assistedFactory = entryPoint.userProfileViewModelFactory(),
        userId = userId,
    )

    // Scoped to storeOwner, not the caller's default owner; its default creation extras are passed
    // through when it provides them.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}
