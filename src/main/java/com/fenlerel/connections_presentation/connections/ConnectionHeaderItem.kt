/*
 * Draws the header that sits above the online PlayStation friends rows.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.components.ConnectionHeader

class ConnectionHeaderItem(
    private val state: ConnectionsState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(20.dp))
        // The count is read from the state this item was built with, so it shows how many entries
        // onlinePsnFriends holds at composition time, for example 3 for three friends.
        ConnectionHeader(
            canCollapse = true,
            count = state.onlinePsnFriends.size
        )
    }
}
