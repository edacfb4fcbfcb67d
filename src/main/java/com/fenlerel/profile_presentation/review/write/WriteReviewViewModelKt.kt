/*
 * Composable entry point that builds WriteReviewViewModel through Hilt. It reaches the assisted
 * factory through the current activity's entry point, then hands that factory, with the game and
 * rating, to the Compose viewModel helper scoped to storeOwner.
 */
@file:JvmName("WriteReviewViewModelKt")

package com.fenlerel.profile_presentation.review.write

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun writeReviewViewModel(
    game: Game,
    review: UserGameRating,
    storeOwner: ViewModelStoreOwner
): WriteReviewViewModel {
    val activity = (LocalActivity.current as Activity)
    val viewModelFactoryProvider = EntryPointAccessors.fromActivity(
        activity, ProfileViewModelFactoryProvider::class.java
    )
    val assistedFactory = viewModelFactoryProvider.writeReviewViewModelFactory()

   // viewModel returns any instance already stored in storeOwner, so the factory, game and review
   // are used only the first time.
   return viewModel<WriteReviewViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = WriteReviewViewModel.provideFactory(assistedFactory,game,review),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
