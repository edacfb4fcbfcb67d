/*
 * Saves each emitted presence map on the view model first, then re-submits the stored xbnFriends
 * list to updateXbnFriends, so that call can read the new map.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.xbn_domain.model.user.XBNPresence
import kotlinx.coroutines.flow.FlowCollector

class XbnPresencesCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<Map<String, XBNPresence>> {
    override suspend fun emit(value: Map<String, XBNPresence>) {
        viewModel.xbnPresences = value
        viewModel.updateXbnFriends(viewModel.xbnFriends)
    }
}
