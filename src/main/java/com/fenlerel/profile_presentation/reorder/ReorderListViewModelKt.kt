/*
 * Builds a ReorderListViewModel inside a composable by pulling the assisted factory from the
 * activity's Hilt entry point and scoping the view model to the given store owner.
 */
package com.fenlerel.profile_presentation.reorder

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun createReorderListViewModel(
    listId: String,
    listType: UserListType,
    gameIds: List<String>,
    platform: Platform,
    storeOwner: ViewModelStoreOwner
): ReorderListViewModel {
    // Requires the composable to run under an Activity.
    val entryPoint = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        ProfileViewModelFactoryProvider::class.java
    )
    val factory = ReorderListViewModel.provideFactory(
        entryPoint.reorderListViewModelFactory(),
        listId = listId,
        listType = listType,
        gameIds = gameIds,
        platform = platform
    )

    // An existing instance in storeOwner is reused, so the factory and its arguments only take
    // effect the first time; the owner's default creation extras are passed on when it provides
    // them.
    return viewModel<ReorderListViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}
