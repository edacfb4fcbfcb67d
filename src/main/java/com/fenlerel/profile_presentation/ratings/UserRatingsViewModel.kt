package com.fenlerel.profile_presentation.ratings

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
fun userRatingsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): UserRatingsViewModel {
    // The cast throws if no Activity is in the composition, and the Hilt entry point needs one.
    val activity = LocalActivity.current as Activity
    val factoryProvider = EntryPointAccessors
        .fromActivity(activity, ProfileViewModelFactoryProvider::class.java)
        .ratingsViewModelFactory()
    val assistedFactory = UserRatingsViewModel.provideFactory(factoryProvider, userId)
    // Scoped to storeOwner, so callers sharing that owner get one instance; userId only applies
    // when it is first created.
    return viewModel<UserRatingsViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = assistedFactory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
