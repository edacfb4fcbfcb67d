/*
 * Returns a selection callback that maps the picked index to CustomListOrderType by declaration
 * order, so index 2 sends the third entry. The Boolean is ignored.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.areax_user_domain.model.list.CustomListOrderType

@Suppress("FunctionName")
private fun ListOrderSelectionHandler(
    viewModel: CreateCustomListViewModel,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnListOrderChanged(
            CustomListOrderType.entries[it.first]
        )
    )
}
