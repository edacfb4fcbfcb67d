/*
 * Renders a lazy-list item holding an empty state whose message depends on the search text. A
 * blank query picks one string resource and any other query picks the other. The query is read
 * from a shared MutableState inside the composable, so editing the text recomposes this item.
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

/** The empty state shown when there are no Xbox-network friends to list. */
internal class EmptySearchItem(
    private val searchQueryDelegate: MutableState<String>,
) {
    @Composable
    operator fun invoke(@Suppress("unused") scope: LazyItemScope) {
        // The title is empty, there is no button, and the click callback does nothing;
        // whitespace-only text such as "  " still counts as blank.
        EmptyState(
            modifier = Modifier.padding(top = 70.dp),
            title = "",
            message = stringResource(
                if (searchQueryDelegate.value.isBlank()) R.string.no_xbn_friends else R.string.no_matching_xbn_friends
            ),
            buttonTitle = null,
            onClick = NoOpClick,
        )
    }
}
