/*
 * Draws the lazy-list row with a switch for using the profile as the launch screen. The switch's
 * state comes from state.isProfileHomePage, and changes are sent through HomePageToggleHandler.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.ToggleSettingRow

@Composable
internal fun LazyItemScope.ProfileLayoutHomePageItem(
    state: ProfileLayoutSettingsState,
    viewModel: ProfileLayoutSettingsViewModel,
) {
    // A new handler is built on each recomposition and holds only the view model.
    ToggleSettingRow(
        title = stringResource(R.string.set_profile_as_launch_screen),
        isSelected = state.isProfileHomePage,
        onCheckedChanged = HomePageToggleHandler(viewModel),
        divider = false,
        fullWidthDivider = true
    )
}
