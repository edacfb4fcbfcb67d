/*
 * Narrows connections UI events to profile requests: only ViewUserProfile passes its userId to
 * onShowProfile, and every other event is ignored.
 */
package com.fenlerel.connections_presentation.connections

import kotlinx.coroutines.flow.FlowCollector

class ShowProfileEventCollector(
    private val onShowProfile: (userId: String) -> Unit
): FlowCollector<ConnectionsUiEvent> {
    override suspend fun emit(value: ConnectionsUiEvent) {
        when (value) {
            is ConnectionsUiEvent.ViewUserProfile -> {
                onShowProfile(value.userId)
            }
            else -> { }
        }
    }
}
