/*
 * Returns a selection callback that maps the picked index to CustomListLayoutType by declaration
 * order, so index 0 sends the first entry. The Boolean goes unused.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType

@Suppress("FunctionName")
private fun LayoutTypeSelectionHandler(
    viewModel: CreateCustomListViewModel,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnLayoutTypeChanged(
            CustomListLayoutType.entries[it.first]
        )
    )
}
