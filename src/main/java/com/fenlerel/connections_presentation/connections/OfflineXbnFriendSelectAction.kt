/*
 * Wraps a view model and one friend item as a no-argument callback. Each call sends
 * OnXbnFriendSelected carrying that item to onEvent.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.xbox_network_presentation.friend.XBNFriendItem

/** Dispatches an offline Xbox-network friend selection. */
internal class OfflineXbnFriendSelectAction(
    private val viewModel: ConnectionsViewModel,
    private val item: XBNFriendItem,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnXbnFriendSelected(item))
    }
}
