package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.connections_presentation.R
import com.fenlerel.core_ui.components.lists.EmptyState
import kotlin.text.isBlank

/** The empty state shown when no Xbox-network friends are listed; the text depends on whether a search is active. */
internal class EmptySearchItem(
    private val searchQueryDelegate: MutableState<String>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        @Suppress("unused") item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // There is no index parameter, so only the caller's flags decide whether to skip.
        if (!(changed and 0b01010001 == 0b00010000 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    435708482,
                    changed,
                    -1,
                    "com.fenlerel.connections_presentation.connections.ConnectionsScreen.<anonymous>.<anonymous>.<anonymous> (ConnectionsScreen.kt:473)",
                )
            }
            // Reading searchQueryDelegate.value here makes this item recompose when the query
            // changes. A blank query, including whitespace only, shows no_xbn_friends; any other
            // query means the search matched nothing. Tapping does nothing.
            EmptyState(
                modifier = Modifier.padding(top = 70.dp),
                title = "",
                message = stringResource(
                    if (searchQueryDelegate.value.isBlank()) R.string.no_xbn_friends else R.string.no_matching_xbn_friends,
                    composer,
                    0,
                ),
                buttonTitle = null,
                onClick = NoOpClick,
                color = composer,
                changed = 199734,
                default = 16,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previously shown empty state in place.
            composer.skipToGroupEnd()
        }
    }
}
