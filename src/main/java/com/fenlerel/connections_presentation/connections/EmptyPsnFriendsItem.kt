/*
 * Renders the empty-list placeholder for PSN friends and picks its message from the search text.
 * Because searchQuery.value is read during composition, the item recomposes and swaps its message
 * whenever the query changes.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.R
import com.fenlerel.core_ui.components.lists.EmptyState

/**
 * Class for rendering the empty psn friend state.
 *
 * @param searchQuery The search query that was used to filter the friends list.
 */
class EmptyPsnFriendsItem(
    private val searchQuery: MutableState<String>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        EmptyState(
            modifier = Modifier
                .padding(top = 70.dp),
            title = "",
            message = stringResource(
                if (searchQuery.value.isBlank()) {
                    // A blank query, including one made only of spaces, means there are no friends
                    // at all. Any other text means the filter matched nothing.
                    R.string.no_psn_friends
                } else {
                    R.string.no_matching_psn_friends
                }
            ),
            buttonTitle = null,
            onClick = EmptyPsnFriendsAction
        )
    }
}
