/*
 * Builds a FranchiseListStatsViewModel from a composable and scopes it to the given store owner.
 * The assisted factory comes from a Hilt entry point on the current activity, and provideFactory
 * wraps it with the requested type. The owner's default creation extras are passed when it
 * provides them, and empty extras otherwise.
 */
@file:JvmName("FranchiseListStatsViewModelKt")

package com.fenlerel.profile_presentation.statistics.franchise_list

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun createFranchiseStatsViewModel(
    type: FranchiseStatsType,
    storeOwner: ViewModelStoreOwner
): FranchiseListStatsViewModel {
    // The cast throws when the composition has no activity.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    ).franchiseListStatsViewModelFactory()

    // With no key given, the model is stored by class in the owner's store, so a later call on the
    // same owner returns the existing model even for another type.
    return viewModel(
        modelClass = FranchiseListStatsViewModel::class,
        factory = FranchiseListStatsViewModel.provideFactory(
            assistedFactory = factory,
            type = type
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
        viewModelStoreOwner = storeOwner
    )
}
