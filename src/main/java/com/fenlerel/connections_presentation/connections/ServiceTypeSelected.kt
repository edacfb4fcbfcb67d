/*
 * Turns a tapped tab index back into its connection type and sends that type to the view model.
 */
package com.fenlerel.connections_presentation.connections

class ServiceTypeSelected(
    private val viewModel: ConnectionsViewModel,
    private val state: ConnectionsState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onEvent(ConnectionsEvent.OnServiceSelected(state.connectionTypes[index]))
    }
}
