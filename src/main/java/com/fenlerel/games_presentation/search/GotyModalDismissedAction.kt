/*
 * Wraps the view model as a no-argument callback that sends the modal-dismissed event.
 */
package com.fenlerel.games_presentation.search

internal class GotyModalDismissedAction(
    private val viewModel: GameSearchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(GameSearchEvent.OnModalDismissed)
    }
}
