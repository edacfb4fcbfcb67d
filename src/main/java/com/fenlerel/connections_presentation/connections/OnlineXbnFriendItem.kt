/*
 * Renders one row of the online Xbox-network friend list, chosen by index. It reads the friend
 * from onlineXbnFriends and passes the info through asString with the captured Context. It uses a
 * SelectXbnFriendAction, built from the view model and the friend, as the click handler.
 */
package com.fenlerel.connections_presentation.connections

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.xbox_network_presentation.friend.XBNFriendRow

/** Each online Xbox-network friend row. */
internal class OnlineXbnFriendItem(
    private val state: ConnectionsState,
    private val context: Context,
    private val viewModel: ConnectionsViewModel,
) {
    @Composable
    operator fun invoke(@Suppress("unused") scope: LazyItemScope, index: Int) {
        // An index outside onlineXbnFriends throws, so the item count given to the list must match
        // that list's size.
        val item = state.onlineXbnFriends[index]
        XBNFriendRow(
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            name = item.name,
            info = item.info.asString(context),
            avatarUrl = item.avatarUrl,
            online = item.online,
            onClick = SelectXbnFriendAction(viewModel, item),
        )
        // The 10dp gap follows every row, the last one included.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
