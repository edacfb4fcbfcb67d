/*
 * Hands each emitted XBN user, which may be null, to the view model's xbnUserUpdated without
 * checking or transforming it.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.xbn_domain.model.user.XBNUser
import kotlinx.coroutines.flow.FlowCollector

class XbnUserUpdateCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<XBNUser?> {
    override suspend fun emit(value: XBNUser?) {
        viewModel.xbnUserUpdated(value)
    }
}
