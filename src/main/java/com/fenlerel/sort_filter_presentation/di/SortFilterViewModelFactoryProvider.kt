package com.fenlerel.sort_filter_presentation.di

import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.sort_filter.TagsSortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemViewModel

/**
 * Hands out one factory per sort and filter view model, rather than the view models themselves.
 */
interface SortFilterViewModelFactoryProvider {
    fun tagItemViewModelFactory(): TagItemViewModel.Factory
    fun tagsSortFilterViewModelFactory(): TagsSortFilterViewModel.Factory
    fun sortFilterViewModelFactory(): SortFilterViewModel.Factory
}
