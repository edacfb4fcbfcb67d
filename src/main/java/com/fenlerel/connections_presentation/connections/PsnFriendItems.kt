/*
 * Renders one online PlayStation friend per lazy-list index from the shared state. A click is
 * turned into a PsnFriendSelected callback that reports that friend to the view model.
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

class PsnFriendItems(
    private val state: ConnectionsState,
    private val context: Context,
    private val viewModel: ConnectionsViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within the bounds of onlinePsnFriends; an index past the end makes the
        // list lookup throw.
        val item = state.onlinePsnFriends[index]

        // online is passed as true for every row, and each composition builds a new click callback
        // around the current item.
        PSNFriendRow(
            modifier = Modifier.padding(horizontal = 10.dp),
            name = item.name,
            info = item.info.asString(context),
            avatarUrl = item.avatarUrl,
            online = true,
            isPlus = item.isPlus,
            onClick = PsnFriendSelected(viewModel, item)
        )

        // Adds 10 dp of spacing below each row, including the last one.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
