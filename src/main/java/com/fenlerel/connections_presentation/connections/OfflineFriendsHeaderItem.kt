/*
 * Draws the header above the offline PSN friends section, which cannot be collapsed, after a 20 dp
 * gap, and shows how many offline friends there are.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.components.ConnectionHeader

class OfflineFriendsHeaderItem(
    private val state: ConnectionsState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(20.dp))
        // The count comes from the state passed to the constructor, so the header is only as
        // current as that instance.
        ConnectionHeader(
            canCollapse = false,
            isOnline = false,
            count = state.offlinePsnFriends.size
        )
    }
}
