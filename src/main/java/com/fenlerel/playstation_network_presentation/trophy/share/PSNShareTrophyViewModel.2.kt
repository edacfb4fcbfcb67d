package com.fenlerel.playstation_network_presentation.trophy.share

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import dagger.hilt.android.EntryPointAccessors

@Composable
fun psnShareTrophyViewModel(
    trophy: PSNTrophyDetails,
    storeOwner: ViewModelStoreOwner
): PSNShareTrophyViewModel {
    // Must run inside an Activity; a null LocalActivity fails this cast at runtime.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    )

    // The ViewModel lives in storeOwner, so the factory and this trophy apply only on first
    // creation; later calls return the stored instance.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = PSNShareTrophyViewModel.provideFactory(
            assistedFactory = entryPoint.psnShareTrophyViewModelFactory(),
            trophy = trophy
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
