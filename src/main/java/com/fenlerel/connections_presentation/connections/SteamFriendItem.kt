/*
 * Renders one Steam friend row by index from steamFriends, showing the persona name and medium
 * avatar URL. The row has 10dp side padding and a click handler that does nothing.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.steam_network_presentation.friend.SteamFriendRow

/** Each Steam friend row. */
internal class SteamFriendItem(
    private val state: ConnectionsState,
) {
    @Composable
    operator fun invoke(@Suppress("unused") scope: LazyItemScope, index: Int) {
        // A null avatarMediumUrl is passed on as an empty string through orEmpty, and unlike the
        // Xbox rows no spacer follows.
        val user = state.steamFriends[index]
        SteamFriendRow(
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            name = user.personaName,
            avatarUrl = user.avatarMediumUrl.orEmpty(),
            onClick = NoOpSteamClick,
        )
    }
}
