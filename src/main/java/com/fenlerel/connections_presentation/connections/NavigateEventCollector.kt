/*
 * Narrows a stream of UI events to navigation: only UIEvent.Navigate values reach onNavigate, and
 * every other event is consumed without any effect.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

class NavigateEventCollector(
    private val onNavigate: (event: UIEvent.Navigate) -> Unit
): FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        when (value) {
            is UIEvent.Navigate -> onNavigate(value)
            else -> { /* Other events not relevant to navigation */ }
        }
    }
}
