/*
 * A click callback bound to one PSN friend; invoking it reports that friend to the view model as
 * selected.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.playstation_network_presentation.friend.PSNFriendItem

class SelectPsnFriendAction(
    private val viewModel: ConnectionsViewModel,
    private val item: PSNFriendItem
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnPsnFriendSelected(item))
    }
}
