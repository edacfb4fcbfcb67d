package com.fenlerel.playstation_network_presentation.trophy.details

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import dagger.hilt.android.EntryPointAccessors

@Composable
fun psnTrophyDetailsViewModel(
    trophy: PSNTrophyDetails,
    axGameId: String,
    userId: String,
    storeOwner: ViewModelStoreOwner,
): PSNTrophyDetailsViewModel {
    // Throws when composed outside an Activity, because the entry point below needs one.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        PSNViewModelFactoryProvider::class.java
    ).psnTrophyDetailsViewModelFactory()

    // Scoped to storeOwner, so an existing instance is reused and trophy and ids only apply when
    // it is first created.
    return viewModel(
        factory = PSNTrophyDetailsViewModel.provideFactory(
            factory = factory,
            trophy = trophy,
            axGameId = axGameId,
            userId = userId
        ),
        viewModelStoreOwner = storeOwner
    )
}
