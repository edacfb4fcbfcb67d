package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.connections_presentation.components.ConnectionHeader

/** The "offline" connections header. */
internal class OfflineHeaderItem(
    private val state: ConnectionsState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        @Suppress("unused") item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // There is no index parameter, so only the caller's flags decide whether to skip.
        if (!(changed and 0b01010001 == 0b00010000 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1728451815,
                    changed,
                    -1,
                    "com.fenlerel.connections_presentation.connections.ConnectionsScreen.<anonymous>.<anonymous>.<anonymous> (ConnectionsScreen.kt:436)",
                )
            }
            // The 20dp gap separates the header from the content before it.
            Spacer(modifier = Modifier.height(20.dp), composer = composer, changed = 6)
            // The count is read from offlineXbnFriends at composition time, so it tracks the
            // offline list.
            ConnectionHeader(null, false, state.offlineXbnFriends.size, null, false, false, null, canCollapse = composer, isExpanded = 24624, count = 105)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previously emitted header in place.
            composer.skipToGroupEnd()
        }
    }
}
