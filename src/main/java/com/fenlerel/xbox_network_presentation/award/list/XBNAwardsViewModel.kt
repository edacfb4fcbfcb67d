package com.fenlerel.xbox_network_presentation.award.list

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnAwardsViewModel(userId: String, storeOwner: ViewModelStoreOwner): XBNAwardsViewModel {
    // LocalActivity is nullable, so this cast throws when the composable isn't hosted in an
    // Activity.
    val context = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        XBNViewModelFactoryProvider::class.java
    )
    val factory = XBNAwardsViewModel.provideFactory(
        factory = entryPoint.xbnAwardsViewModelFactory(),
        userId = userId
    )
    // Scoped to storeOwner under the default key, so later calls with the same owner reuse the
    // first instance and its userId.
    return viewModel(
        factory = factory,
        viewModelStoreOwner = storeOwner,
        extras = if(storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
