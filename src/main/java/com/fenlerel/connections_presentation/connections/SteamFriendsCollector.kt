/*
 * Passes each Steam friend list the flow emits unchanged to the view model's updateSteamFriends,
 * one call per emission.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.steam_domain.model.SteamUser
import kotlinx.coroutines.flow.FlowCollector

class SteamFriendsCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<List<SteamUser>> {
    override suspend fun emit(value: List<SteamUser>) {
        viewModel.updateSteamFriends(value)
    }
}
