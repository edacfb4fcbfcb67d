/*
 * Hilt entry point in the activity component that hands out the assisted factories for the three
 * sort and filter view models.
 */
package com.fenlerel.sort_filter_presentation.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.sort_filter.TagsSortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemViewModel

/**
 * Lets code that Hilt does not construct fetch these factories from an activity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SortFilterViewModelFactoryProvider {
    fun tagItemViewModelFactory(): TagItemViewModel.Factory
    fun tagsSortFilterViewModelFactory(): TagsSortFilterViewModel.Factory
    fun sortFilterViewModelFactory(): SortFilterViewModel.Factory
}
