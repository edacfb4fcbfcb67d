/*
 * Gets a UserReviewsViewModel inside Compose by taking an assisted factory from the activity's
 * Hilt entry point and binding it to userId.
 */
package com.fenlerel.profile_presentation.review.reviews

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
fun userReviewsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): UserReviewsViewModel {
    // The cast throws when the composition has no Activity.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(activity, ProfileViewModelFactoryProvider::class.java)

    val factoryProvider = entryPoint.reviewsViewModelFactory()

    val factory = UserReviewsViewModel.provideFactory(
        assistedFactory = factoryProvider,
        userId = userId
    )

    // Owners with default creation extras pass them on; other owners get CreationExtras.Empty.
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // If storeOwner already holds a UserReviewsViewModel, that instance is returned, so a later
    // userId does not replace it.
    return viewModel<UserReviewsViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = extras
    )
}
