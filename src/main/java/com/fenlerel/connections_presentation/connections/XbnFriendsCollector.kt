/*
 * Passes each XBN user list the flow emits unchanged to the view model's updateXbnFriends, one
 * call per emission.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.xbn_domain.model.user.XBNUser
import kotlinx.coroutines.flow.FlowCollector

class XbnFriendsCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<List<XBNUser>> {
    override suspend fun emit(value: List<XBNUser>) {
        viewModel.updateXbnFriends(value)
    }
}
