package com.fenlerel.profile_presentation.custom_list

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
fun customListViewModel(
    userId: String,
    listId: String,
    storeOwner: ViewModelStoreOwner
): CustomListViewModel {
    // Throws when composed outside an Activity.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    )
    val assistedFactory = entryPoint.customListViewModelFactory()
    val factory = CustomListViewModel.provideFactory(assistedFactory, userId, listId)
    // With a null key there is one instance per owner, so userId and listId apply only on first
    // creation; later calls on the same owner return the existing model.
    return viewModel(
        CustomListViewModel::class,
        storeOwner,
        null,
        factory,
        if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    )
}
