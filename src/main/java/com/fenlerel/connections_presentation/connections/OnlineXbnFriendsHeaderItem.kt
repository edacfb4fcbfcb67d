/*
 * Draws the header for the online XBN friends section, which cannot be collapsed, after a 20 dp
 * gap, and shows how many online XBN friends the state holds.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.components.ConnectionHeader

class OnlineXbnFriendsHeaderItem(
    private val state: ConnectionsState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(20.dp))
        // Unlike the offline header, isOnline is true here. The count still comes from the state
        // given at construction.
        ConnectionHeader(
            canCollapse = false,
            isOnline = true,
            count = state.onlineXbnFriends.size
        )
    }
}
