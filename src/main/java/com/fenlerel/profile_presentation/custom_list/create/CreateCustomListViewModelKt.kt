/*
 * Composable helper that gets a CreateCustomListViewModel scoped to the given store owner,
 * building it through a Hilt entry point on the current activity so the edit data can be passed in
 * when the view model is created.
 */
package com.fenlerel.profile_presentation.custom_list.create

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun createCustomListViewModel(
    data: CustomListEditData,
    storeOwner: ViewModelStoreOwner
): CreateCustomListViewModel {
    // LocalActivity is nullable, so outside an activity the cast throws; this must run inside an
    // activity's composition.
    val activity = LocalActivity.current
    // The factory runs only when the owner has no view model of this type yet, so a later data
    // value does not reach an existing instance.
    return viewModel<CreateCustomListViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = CreateCustomListViewModel.provideFactory(
            assistedFactory = EntryPointAccessors.fromActivity(
                activity as Activity,
                ProfileViewModelFactoryProvider::class.java
            ).createCustomListViewModelFactory(),
            data = data
        )
    )
}
