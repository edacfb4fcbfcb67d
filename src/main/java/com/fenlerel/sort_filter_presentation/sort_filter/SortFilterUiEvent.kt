/*
 * Sealed events for the UI. Its one case carries the SortFilterResult once selections are saved.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import com.fenlerel.sort_filter_domain.model.SortFilterResult

sealed class SortFilterUiEvent {

    data class OnSelectionsSaved(
        val result: SortFilterResult
    ): SortFilterUiEvent()
}
