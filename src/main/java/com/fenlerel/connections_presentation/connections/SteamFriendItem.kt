package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.steam_network_presentation.friend.SteamFriendRow

/** Each Steam friend row. */
internal class SteamFriendItem(
    private val state: ConnectionsState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        @Suppress("unused") scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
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
                    885904643,
                    dirty,
                    -1,
                    "com.fenlerel.connections_presentation.connections.ConnectionsScreen.<anonymous>.<anonymous>.<anonymous> (ConnectionsScreen.kt:505)",
                )
            }
            // Throws if index is outside steamFriends, so the item count must come from this same
            // list.
            val user = state.steamFriends[index]
            // A null avatarMediumUrl becomes an empty string, and taps do nothing because onClick
            // is a no-op.
            SteamFriendRow(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                name = user.personaName,
                avatarUrl = user.avatarMediumUrl.orEmpty(),
                onClick = NoOpSteamClick,
                composer = composer,
                changed = 3078,
                default = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps this row's previous output unchanged.
            composer.skipToGroupEnd()
        }
    }
}
