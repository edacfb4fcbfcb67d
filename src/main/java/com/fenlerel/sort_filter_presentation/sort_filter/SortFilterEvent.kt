/*
 * Sealed set of actions the sort and filter screen sends to its view model. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

sealed class SortFilterEvent {

    data class OnIndexSelected(val indexPath: IndexPath): SortFilterEvent()
    data class OnSliderOperatorSelected(val index: Int, val operator: SliderOperator): SortFilterEvent()
    /**
     * Here value comes before index, unlike the other slider events, so positional calls must keep
     * this order.
     */
    data class OnSliderValueChanged(val value: Float, val index: Int): SortFilterEvent()
    /**
     * Data is nullable, so this event can carry no tag filter data.
     */
    data class OnTagsSelected(val index: Int, val data: TagsSortFilterData?): SortFilterEvent()
    data object OnDismissAlert : SortFilterEvent()
    data class OnSave(val option: SortFilterSaveOption): SortFilterEvent()
    data class OnSliderValueIncremented(val index: Int, val incremented: Boolean): SortFilterEvent()
    data object OnSaveDefaultOptions : SortFilterEvent()
}
