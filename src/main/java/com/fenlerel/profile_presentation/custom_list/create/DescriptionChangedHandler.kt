/*
 * Returns a text callback that forwards each new description string to the view model unchanged.
 */
package com.fenlerel.profile_presentation.custom_list.create

@Suppress("FunctionName")
private fun DescriptionChangedHandler(
    viewModel: CreateCustomListViewModel,
): (String) -> Unit = {
    viewModel.onEvent(
        CreateCustomListEvent.OnDescriptionChanged(
            it
        )
    )
}
