/*
 * Renders the Xbox-network logged-in status block inside a lazy-list item, pushed down by a 100dp
 * spacer. Its click is wired to an XbnLoginAction, which sends OnXbnLogin to the view model.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus

/** The Xbox-network logged-in status item. */
internal class XbnLoggedInStatusItem(
    private val viewModel: ConnectionsViewModel,
) {
    @Composable
    operator fun invoke(@Suppress("unused") item: LazyItemScope) {
        Spacer(modifier = Modifier.height(100.dp))
        // A new XbnLoginAction is built on each recomposition; it holds only the view model
        // reference.
        XBNLoggedInStatus(onClick = XbnLoginAction(viewModel))
    }
}
