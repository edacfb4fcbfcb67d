package com.fenlerel.connections_presentation.connections

/** Dispatches an Xbox Network login action. */
internal class XbnLoginAction(
    private val viewModel: ConnectionsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Each tap sends OnXbnLogin; the view model decides how login proceeds.
        viewModel.onEvent(ConnectionsEvent.OnXbnLogin)
    }
}
