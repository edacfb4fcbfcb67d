/*
 * Returns a selection callback that sends only the layout of the entry in state.titleLayouts at
 * the picked index. The Boolean is ignored.
 */
package com.fenlerel.profile_presentation.custom_list.create

@Suppress("FunctionName")
private fun TitlePositionSelectionHandler(
    viewModel: CreateCustomListViewModel,
    state: CreateCustomListState,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnTitlePositionChanged(
            state.titleLayouts[it.first].layout
        )
    )
}
