/*
 * Renders a tab bar with one tab per connection type and highlights the current service type.
 * Choosing a tab goes through ServiceTypeSelected.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.components.button.TopNavbar

class ServiceTabsItem(
    private val state: ConnectionsState,
    private val viewModel: ConnectionsViewModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // If currentServiceType is not in connectionTypes, indexOf yields -1 as the selected
        // index.
        TopNavbar(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            titles = state.connectionTypes.map { it.title },
            selectedIndex = state.connectionTypes.indexOf(state.currentServiceType),
            onIndexSelected = ServiceTypeSelected(viewModel, state)
        )
    }
}
