/*
 * Renders the trophy screen's tab bar with one tab per page in the state, reporting the tapped tab
 * back to the view model as the chosen page.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.components.button.TopNavbar

internal class PSNTrophyPageTabsItem(
    private val state: PSNTrophiesState,
    private val viewModel: PSNTrophiesViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        TopNavbar(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            titles = state.pages.map { stringResource(it.title) },
            selectedIndex = state.pages.indexOf(state.selectedPage),
            onIndexSelected = PageSelectedAction(viewModel, state)
        )
    }
}
