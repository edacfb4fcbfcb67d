/*
 * Renders the offline section header inside a lazy-list item, after a 20dp vertical spacer.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.connections_presentation.components.ConnectionHeader

/** The "offline" connections header. */
internal class OfflineHeaderItem(
    private val state: ConnectionsState,
) {
    @Composable
    operator fun invoke(@Suppress("unused") item: LazyItemScope) {
        Spacer(modifier = Modifier.height(20.dp))
        // The count is the size of offlineXbnFriends in the state passed to the constructor, so an
        // empty list shows 0; this header cannot collapse.
        ConnectionHeader(isOnline = false, count = state.offlineXbnFriends.size, canCollapse = false)
    }
}
