/*
 * Shows the empty state for the Steam friends list, 70 dp from the top, with no button and a click
 * that does nothing. Its message follows the shared search query: a query that is empty or only
 * whitespace selects no_steam_friends, and any other text selects no_matching_steam_friends.
 * Because it reads the MutableState, the message recomposes when the query changes.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.connections_presentation.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.components.lists.EmptyState

class NoSteamFriendsEmptyItem(
    private val searchQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyState(
            modifier = Modifier.padding(top = 70.dp),
            title = "",
            message = stringResource(
                if (searchQuery.value.isBlank()) R.string.no_steam_friends
                else R.string.no_matching_steam_friends
            ),
            buttonTitle = null,
            onClick = NoOpAction
        )
    }
}
