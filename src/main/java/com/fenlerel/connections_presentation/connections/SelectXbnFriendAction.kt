/*
 * A click callback bound to one XBN friend; invoking it reports that friend to the view model as
 * selected.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.xbox_network_presentation.friend.XBNFriendItem

class SelectXbnFriendAction(
    private val viewModel: ConnectionsViewModel,
    private val item: XBNFriendItem
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnXbnFriendSelected(item))
    }
}
