package com.fenlerel.connections_presentation.connections

import com.fenlerel.connections_presentation.model.ConnectionRowItem

/**
 * Forwards selection of a user from the “Following” list.
 *
 * @param user The connection row model the user selected.
 */
class FollowingUserSelectAction(
    private val viewModel: ConnectionsViewModel,
    private val user: ConnectionRowItem
) : () -> Unit {
    /**
     * Sends only the id, using the same OnUserSelected event as the followers list.
     */
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnUserSelected(user.id))
    }
}
