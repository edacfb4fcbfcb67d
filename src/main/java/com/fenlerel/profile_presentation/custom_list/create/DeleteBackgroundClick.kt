/*
 * Click handler that only sends OnDeleteBackground to the view model; it holds no state of its
 * own.
 */
package com.fenlerel.profile_presentation.custom_list.create

class DeleteBackgroundClick(
    private val viewModel: CreateCustomListViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(
            CreateCustomListEvent.OnDeleteBackground
        )
    }

}
