/*
 * Builds or fetches a CompanyStatsViewModel scoped to the given ViewModelStoreOwner, from inside a
 * composable. It reaches the Hilt entry point through the current Activity to get the assisted
 * factory, then binds the requested type with provideFactory. It hands that factory to viewModel
 * together with the owner's default creation extras, or empty extras if the owner has no default
 * factory.
 */
@file:JvmName("CompanyStatsViewModelKt")

package com.fenlerel.profile_presentation.statistics.company

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun createCompanyStatsViewModel(
    type: GamesByCompanyType,
    storeOwner: ViewModelStoreOwner
): CompanyStatsViewModel {
    // LocalActivity is null when the composition is not hosted by an Activity, and the !! below
    // then throws.
    val context = LocalActivity.current
    val entryPoint = EntryPointAccessors.fromActivity(
        context!!,
        ProfileViewModelFactoryProvider::class.java
    )
    val factory = entryPoint.companyStatsViewModelFactory()
    val factoryProvider = CompanyStatsViewModel.provideFactory(assistedFactory = factory, type = type)

    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return viewModel(
        modelClass = CompanyStatsViewModel::class,
        viewModelStoreOwner = storeOwner,
        extras = extras,
        factory = factoryProvider
    )
}
