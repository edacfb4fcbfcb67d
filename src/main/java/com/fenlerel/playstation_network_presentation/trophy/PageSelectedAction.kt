package com.fenlerel.playstation_network_presentation.trophy

/**
 * Turns a tab index into a page selection event by looking the page up in the state's page list.
 */
internal class PageSelectedAction(
    private val viewModel: PSNTrophiesViewModel,
    private val state: PSNTrophiesState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onEvent(PSNTrophiesEvent.OnPageSelected(state.pages[index]))
    }
}
