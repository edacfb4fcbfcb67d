/*
 * Collects UI events from a flow and acts on each one: navigation events go to the supplied
 * callback, while URLs and YouTube queries are opened through the context.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import android.content.Context
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.extensions.safeOpenYouTube
import com.fenlerel.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

class UIEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val context: Context,
) : FlowCollector<UIEvent> {

    override suspend fun emit(event: UIEvent) {
        when (event) {
            is UIEvent.Navigate -> onNavigate(event)
            is UIEvent.OpenUrl -> context.safeOpenUrl(event.url)
            is UIEvent.OpenYouTubeQuery -> context.safeOpenYouTube(event.query)
            else -> {}
        }
    }
}
