/*
 * A click handler that sends OnSteamLogin to the view model each time it is invoked.
 */
package com.fenlerel.connections_presentation.connections

class SteamLoginAction(
    private val viewModel: ConnectionsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnSteamLogin)
    }
}
