package com.fenlerel.profile_presentation.review.review

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun userReviewViewModel(
    userId: String,
    game: Game,
    storeOwner: ViewModelStoreOwner
): UserReviewViewModel {
    // The cast throws when no Activity hosts this composition; the Hilt entry point comes from
    // that Activity.
    val entryPoint = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        ProfileViewModelFactoryProvider::class.java
    )

    // The instance is kept in storeOwner, so userId and game only take effect when it is first
    // created there.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = UserReviewViewModel.provideFactory(
            assistedFactory = entryPoint.reviewViewModelFactory(),
            userId = userId,
            initialGame = game,
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
