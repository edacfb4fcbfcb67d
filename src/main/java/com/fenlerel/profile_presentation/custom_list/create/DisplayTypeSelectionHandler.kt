/*
 * Returns a selection callback that maps the picked index to ListDisplayType by declaration order,
 * so index 0 sends the first entry. The Boolean goes unused.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.areax_user_domain.model.list.ListDisplayType

@Suppress("FunctionName")
private fun DisplayTypeSelectionHandler(
    viewModel: CreateCustomListViewModel,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnDisplayTypeChanged(
            ListDisplayType.entries[it.first]
        )
    )
}
