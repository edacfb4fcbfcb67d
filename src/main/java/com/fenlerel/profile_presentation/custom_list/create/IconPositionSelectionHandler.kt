/*
 * Returns a selection callback that sends the entry of state.iconLayouts at the picked index. The
 * index must lie within the list held by the state passed in.
 */
package com.fenlerel.profile_presentation.custom_list.create

@Suppress("FunctionName")
private fun IconPositionSelectionHandler(
    viewModel: CreateCustomListViewModel,
    state: CreateCustomListState,
): (Pair<Int, Boolean>) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnIconPositionChanged(
            state.iconLayouts[it.first]
        )
    )
}
