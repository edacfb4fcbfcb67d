/*
 * Stores each emitted presence map on the view model, then re-submits the stored friend list to
 * updatePsnFriends. The map is assigned first, so that call can read it.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.psn_domain.model.friend.PSNPresence
import kotlinx.coroutines.flow.FlowCollector

class PsnPresencesCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<Map<String, PSNPresence>> {
    override suspend fun emit(presences: Map<String, PSNPresence>) {
        viewModel.psnPresences = presences
        viewModel.updatePsnFriends(viewModel.psnFriends)
    }
}
