/*
 * Composable helper that gets the assisted factory through the Hilt entry point of the hosting
 * activity, wraps it with userId, and returns the GameOfTheYearViewModel scoped to storeOwner.
 */
@file:JvmName("GameOfTheYearViewModelKt")

package com.fenlerel.profile_presentation.goty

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
fun gameOfTheYearViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): GameOfTheYearViewModel {
    // Requires an activity host; a null LocalActivity makes this cast throw.
    val activity = LocalActivity.current as Activity
    val assistedFactory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).gotyViewModelFactory()

    val factory = GameOfTheYearViewModel.provideFactory(assistedFactory, userId)

    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // With key null the instance is keyed by class alone, so a later call on the same storeOwner
    // with a different userId returns the existing view model.
    val viewModel: GameOfTheYearViewModel = viewModel(
        modelClass = GameOfTheYearViewModel::class,
        viewModelStoreOwner = storeOwner,
        key = null,
        factory = factory,
        extras = extras
    )
    return viewModel
}
