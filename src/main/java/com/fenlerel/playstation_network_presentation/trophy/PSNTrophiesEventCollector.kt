/*
 * Collects UI events from a flow and acts on each one: navigation events go to the supplied
 * callback, while URL and YouTube query events are opened through the context's safe-open
 * extensions.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.extensions.safeOpenYouTube
import com.fenlerel.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PSNTrophiesEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val context: Context
): FlowCollector<UIEvent> {
    override suspend fun emit(value: UIEvent) {
        // Any other UIEvent subtype is ignored.
        when (value) {
            is UIEvent.Navigate -> onNavigate(value)
            is UIEvent.OpenUrl -> context.safeOpenUrl(value.url)
            is UIEvent.OpenYouTubeQuery -> context.safeOpenYouTube(value.query)
            else -> {}
        }
    }

}
