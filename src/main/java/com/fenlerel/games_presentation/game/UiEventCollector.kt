/*
 * Handles shared navigation and link events for the game screen. Navigate passes its whole event
 * to a callback, OpenUrl goes through safeOpenUrl on the given Context, and NavigateUp calls its
 * callback. Other event types are ignored.
 */
package com.fenlerel.games_presentation.game

import android.content.Context
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val context: Context,
    private val onNavigateUp: () -> Unit,
) : FlowCollector<UIEvent> {

    override suspend fun emit(value: UIEvent) {
        when (value) {
            is UIEvent.Navigate -> onNavigate(value)
            is UIEvent.OpenUrl -> context.safeOpenUrl(value.url)
            is UIEvent.NavigateUp -> onNavigateUp()
            else -> {}
        }
    }
}
