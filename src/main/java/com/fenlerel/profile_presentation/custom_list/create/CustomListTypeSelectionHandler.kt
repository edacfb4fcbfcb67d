/*
 * Returns a selection callback that reads the picked index from the pair's first value. It sends
 * that option's tag from data.options to the view model. The Boolean is ignored.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.profile_domain.model.customise.CustomListCategoryData

@Suppress("FunctionName")
private fun CustomListTypeSelectionHandler(
    viewModel: CreateCustomListViewModel,
    data: CustomListCategoryData,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnCustomListTypeChanged(
            data.options[it.first].tag
        )
    )
}
