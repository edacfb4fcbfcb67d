/*
 * Click handler for one friend row: invoking it sends OnPsnFriendSelected with the captured item
 * to the view model.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.playstation_network_presentation.friend.PSNFriendItem

class PsnFriendSelected(
    private val viewModel: ConnectionsViewModel,
    private val item: PSNFriendItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnPsnFriendSelected(item))
    }
}
