/*
 * Passes each PSN friend list the flow emits unchanged to the view model's updatePsnFriends, one
 * call per emission.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.psn_domain.model.friend.PSNFriend
import kotlinx.coroutines.flow.FlowCollector

class PsnFriendsCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<List<PSNFriend>> {
    override suspend fun emit(friends: List<PSNFriend>) {
        viewModel.updatePsnFriends(friends)
    }
}
