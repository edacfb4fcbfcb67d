/*
 * Renders the PSN login status block in a lazy list, 100 dp below the item above it. Its click is
 * wired to PsnLoginAction, so the view model receives the login event.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatus

class PsnLoginItem(
    private val viewModel: ConnectionsViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(modifier = Modifier.height(100.dp))
        PSNLoggedInStatus(
            onClick = PsnLoginAction(viewModel)
        )
    }
}
