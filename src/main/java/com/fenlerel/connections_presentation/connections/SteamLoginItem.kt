/*
 * Draws the Steam login entry: 100 dp of space, then a SteamLoggedInStatus component. Its click is
 * a SteamLoginAction, which forwards OnSteamLogin to the view model.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatus

class SteamLoginItem(
    private val viewModel: ConnectionsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(100.dp))
        SteamLoggedInStatus(
            onClick = SteamLoginAction(viewModel)
        )
    }
}
