/*
 * A click callback that sends the PSN login event to the view model.
 */
package com.fenlerel.connections_presentation.connections

class PsnLoginAction(
    private val viewModel: ConnectionsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(event = ConnectionsEvent.OnPsnLogin)
    }
}
