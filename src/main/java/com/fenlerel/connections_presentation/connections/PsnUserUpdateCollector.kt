/*
 * Hands each emitted PSN user, which may be null, to the view model's psnUserUpdated without
 * checking or transforming it.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.psn_domain.model.user.PSNUser
import kotlinx.coroutines.flow.FlowCollector

class PsnUserUpdateCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<PSNUser?> {
    override suspend fun emit(value: PSNUser?) {
        viewModel.psnUserUpdated(value)
    }
}
