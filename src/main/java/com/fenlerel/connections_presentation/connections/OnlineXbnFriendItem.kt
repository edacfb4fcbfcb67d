package com.fenlerel.connections_presentation.connections

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.xbox_network_presentation.friend.XBNFriendRow

/** Each online Xbox-network friend row. */
internal class OnlineXbnFriendItem(
    private val state: ConnectionsState,
    private val context: Context,
    private val viewModel: ConnectionsViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        @Suppress("unused") scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Start from the caller's flags; only the index slot may be filled in below.
        var dirty = changed
        // When the caller left the index bits unset, ask the composer and mark index as changed or
        // unchanged.
        if (changed and 0b01110000 == 0) {
            dirty = dirty or if (composer.changed(index)) 0b0100000 else 0b0010000
        }
        // Run the body unless the flags show no input changed and the composer allows skipping.
        if (!(dirty and 0b1011010001 == 0b0010010000 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -497489209,
                    dirty,
                    -1,
                    "com.fenlerel.connections_presentation.connections.ConnectionsScreen.<anonymous>.<anonymous>.<anonymous> (ConnectionsScreen.kt:418)",
                )
            }
            // Throws if index is outside onlineXbnFriends, so the item count must come from this
            // same list.
            val item = state.onlineXbnFriends[index]
            // The click action captures this row's friend, so a tap dispatches the selection for
            // exactly that friend.
            XBNFriendRow(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                name = item.name,
                info = item.info.asString(context),
                avatarUrl = item.avatarUrl,
                online = item.online,
                onClick = OnlineXbnFriendSelectAction(viewModel, item),
                composer = composer,
                changed = 6,
                default = 0,
            )
            Spacer(modifier = Modifier.height(10.dp), composer = composer, changed = 6)
            // Closes the trace section opened above; both tracing checks must stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps this row's previous output unchanged.
            composer.skipToGroupEnd()
        }
    }
}
