/*
 * Draws the page switcher at the top of the achievements list. Each entry of state.pages becomes a
 * localized tab title, the tab matching state.selectedPage is highlighted, and taps go to a
 * PageSelectedAction bound to the view model.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.components.button.TopNavbar
import com.fenlerel.core_ui.theme.XBNLight

internal class XBNAchievementsTopNavbarItem(
    private val state: XBNAchievementsState,
    private val viewModel: XBNAchievementsViewModel
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // If selectedPage is not in pages, indexOf returns -1 and that value is passed as
        // selectedIndex.
        TopNavbar(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp),
            titles = state.pages.map {
                // stringResource can be called here because map is inline, so the lambda runs in
                // this composable scope.
                stringResource(it.title)
            },
            highlightColor = Color.XBNLight,
            selectedIndex = state.pages.indexOf(state.selectedPage),
            onIndexSelected = PageSelectedAction(viewModel)
        )
    }

}
