/*
 * Collects UI events from a flow and routes each one. Navigation goes to the supplied callback,
 * while URL and YouTube-query events open through the context.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import android.content.Context
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.extensions.safeOpenYouTube
import com.fenlerel.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

class PSNTrophyEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val context: Context,
) : FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        // Any other event kind falls through to else and is ignored.
        when (value) {
            is UIEvent.Navigate -> onNavigate(value)
            is UIEvent.OpenUrl -> context.safeOpenUrl(value.url)
            is UIEvent.OpenYouTubeQuery -> context.safeOpenYouTube(value.query)
            else -> Unit
        }
    }
}
