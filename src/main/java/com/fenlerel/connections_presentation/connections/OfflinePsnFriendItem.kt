/*
 * Renders one offline PSN friend as a padded row in a lazy list, looked up by index in the state's
 * offline list. A click reaches the view model through SelectPsnFriendAction, which carries the
 * chosen friend.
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

import com.fenlerel.playstation_network_presentation.friend.PSNFriendRow

class OfflinePsnFriendItem(
    private val state: ConnectionsState,
    private val context: Context,
    private val viewModel: ConnectionsViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within offlinePsnFriends of this same state, or the lookup throws.
        val friend = state.offlinePsnFriends[index]
        PSNFriendRow(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp),
            name = friend.name,
            info = friend.info.asString(context),
            avatarUrl = friend.avatarUrl,
            online = false,
            isPlus = friend.isPlus,
            onClick = SelectPsnFriendAction(viewModel, friend)
        )
        // The 10 dp spacer after each row separates it from the next.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
