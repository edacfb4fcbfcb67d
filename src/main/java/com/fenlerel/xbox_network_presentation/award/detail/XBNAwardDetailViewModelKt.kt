/*
 * Composable accessor that takes the assisted factory from the activity's Hilt entry point and
 * returns the award detail ViewModel scoped to the given store owner.
 */
package com.fenlerel.xbox_network_presentation.award.detail

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnAwardDetailViewModel(userId: String, game: XBNGame, storeOwner: ViewModelStoreOwner): XBNAwardDetailViewModel {
    // Requires a composition hosted in an activity, since the entry point is looked up on that
    // activity.
    val factory = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        XBNViewModelFactoryProvider::class.java
    ).xbnAwardDetailViewModelFactory()

    // No key is passed, so the owner caches one instance for this class. The factory, with its
    // userId and game, runs only on the first request.
    return viewModel(
        modelClass = XBNAwardDetailViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = XBNAwardDetailViewModel.provideFactory(
            assistedFactory = factory,
            userId = userId,
            game = game
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    )
}
