package com.fenlerel.connections_presentation.connections

import com.fenlerel.connections_presentation.model.ConnectionRowItem

/**
 * Forwards selection of a user from the “Followers” list.
 *
 * @param user The connection row model the user selected.
 */
class FollowerUserSelectAction(
    private val viewModel: ConnectionsViewModel,
    private val user: ConnectionRowItem
) : () -> Unit {
    /**
     * Sends only the id, using the same OnUserSelected event as the following list.
     */
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnUserSelected(user.id))
    }

}
