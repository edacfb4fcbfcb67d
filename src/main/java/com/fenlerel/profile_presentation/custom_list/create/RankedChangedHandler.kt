/*
 * Returns a toggle callback that forwards each new ranked value unchanged to the view model.
 */
package com.fenlerel.profile_presentation.custom_list.create

@Suppress("FunctionName")
private fun RankedChangedHandler(
    viewModel: CreateCustomListViewModel,
): (Boolean) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnRankedChanged(
            it
        )
    )
}
