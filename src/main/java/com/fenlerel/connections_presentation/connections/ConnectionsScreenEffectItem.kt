/*
 * Launches the connections observation as a side effect tied to this lazy list item's composition.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class ConnectionsScreenEffectItem(
    private val viewModel: ConnectionsViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The constant key stops recomposition from restarting the effect, but it relaunches if
        // the item leaves and re-enters composition.
        LaunchedEffect(true) {
            observeConnections(viewModel)
        }
    }
}
