package com.fenlerel.playstation_network_presentation.platinum.list

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun psnPlatinumsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): PSNPlatinumsViewModel {
    // The cast throws if composed without a hosting activity; the Hilt entry point supplies the
    // factory, which is bound here to userId.
    val factory = (LocalActivity.current as Activity).let { activity ->
        EntryPointAccessors.fromActivity(activity, PSNViewModelFactoryProvider::class.java)
            .psnPlatinumsViewModelFactory()
            .let { PSNPlatinumsViewModel.provideFactory(it, userId) }
    }

    // Owners without default extras fall back to CreationExtras.Empty.
    val extras =
        if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = extras,
    )
}
