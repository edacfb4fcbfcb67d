/*
 * Gets or creates the tags sort/filter ViewModel from a composable, scoped to the given store
 * owner.
 */
@file:JvmName("TagsSortFilterViewModelKt")

package com.fenlerel.sort_filter_presentation.tags.sort_filter

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.sort_filter_presentation.di.SortFilterViewModelFactoryProvider
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData
import dagger.hilt.android.EntryPointAccessors

/**
 * Each call fetches the assisted factory from the activity through a Hilt entry point.
 * sortFilterData and type only seed a newly created instance, so an instance already held by
 * storeOwner keeps its state until reset() is called.
 */
@Composable
fun tagsSortFilterViewModel(
    sortFilterData: TagsSortFilterData,
    type: TagsSortFilterItemType,
    storeOwner: ViewModelStoreOwner,
    activity: Activity,
): TagsSortFilterViewModel =
    viewModel(
        modelClass = TagsSortFilterViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = TagsSortFilterViewModel.provideFactory(
            assistedFactory = EntryPointAccessors.fromActivity(
                activity = activity,
                entryPoint = SortFilterViewModelFactoryProvider::class.java,
            ).tagsSortFilterViewModelFactory(),
            sortFilterData = sortFilterData,
            type = type,
        )
    )
