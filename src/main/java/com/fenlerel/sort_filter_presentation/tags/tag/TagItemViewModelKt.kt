/*
 * Gets or creates a TagItemViewModel in the given store owner, building its factory from the Hilt
 * entry point of the activity. It passes the store owner's default creation extras when it has
 * them, and otherwise empty extras.
 */
@file:JvmName("TagItemViewModelKt")

package com.fenlerel.sort_filter_presentation.tags.tag

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.sort_filter_presentation.di.SortFilterViewModelFactoryProvider
import com.fenlerel.tags_domain.model.ListTagType
import dagger.hilt.android.EntryPointAccessors

/**
 * With a null key the view model is stored under its class name, so later calls for the same owner
 * return the first instance even with a different itemId.
 */
@Composable
fun tagItemViewModel(
    itemId: String, 
    parentId: String,
    tagType: ListTagType,
    storeOwner: ViewModelStoreOwner,
    activity: Activity,
) = viewModel<TagItemViewModel>(
    key = null,
    viewModelStoreOwner = storeOwner,
    factory = TagItemViewModel.provideFactory(
        assistedFactory = EntryPointAccessors.fromActivity(
            activity,
            SortFilterViewModelFactoryProvider::class.java
        ).tagItemViewModelFactory(),
        itemId = itemId,
        parentId = parentId,
        tagType = tagType
    ),
    extras = when (storeOwner) {
        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
)
