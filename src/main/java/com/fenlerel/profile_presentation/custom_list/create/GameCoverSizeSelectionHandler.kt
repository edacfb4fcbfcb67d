/*
 * Returns a selection callback that maps the picked index to ListGameCoverSize by declaration
 * order, so index 1 sends the second entry. The Boolean is ignored.
 */
package com.fenlerel.profile_presentation.custom_list.create

import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize

@Suppress("FunctionName")
private fun GameCoverSizeSelectionHandler(
    viewModel: CreateCustomListViewModel,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnGameCoverSizeChanged(
            ListGameCoverSize.entries[it.first]
        )
    )
}
