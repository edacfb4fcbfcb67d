/*
 * Hands each emitted Steam user, which may be null, to the view model's steamUserUpdated without
 * checking or transforming it.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.steam_domain.model.SteamUser
import kotlinx.coroutines.flow.FlowCollector

class SteamUserUpdateCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<SteamUser?> {
    override suspend fun emit(value: SteamUser?) {
        viewModel.steamUserUpdated(value)
    }
}
