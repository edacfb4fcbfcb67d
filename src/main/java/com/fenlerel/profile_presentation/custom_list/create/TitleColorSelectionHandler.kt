/*
 * Returns a selection callback that sends only the colorHex of the entry in state.titleColors at
 * the picked index. The Boolean is ignored.
 */
package com.fenlerel.profile_presentation.custom_list.create

@Suppress("FunctionName")
private fun TitleColorSelectionHandler(
    viewModel: CreateCustomListViewModel,
    state: CreateCustomListState,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnTitleColorChanged(
            state.titleColors[it.first].colorHex
        )
    )
}
