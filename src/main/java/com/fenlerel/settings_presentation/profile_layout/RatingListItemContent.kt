/*
 * Draws the toggle row for the rating list at a given index, selected while the item is not
 * hidden. Toggling sends OnHideRatingList with the raw checked value.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.components.ToggleSettingRow

@Composable
internal fun LazyItemScope.RatingListItemContent(
    index: Int,
    state: ProfileLayoutSettingsState,
    viewModel: ProfileLayoutSettingsViewModel
) {
    // The index must lie within state.ratingItems, or the list lookup throws.
    val item = state.ratingItems[index]
    // Only the last row gets a full-width divider: with three items, that is index 2.
    ToggleSettingRow(
        title = stringResource(item.listType.title),
        isSelected = !item.isHidden,
        onCheckedChanged = { checked ->
            viewModel.onEvent(ProfileLayoutSettingEvent.OnHideRatingList(item.listType, checked))
        },
        divider = true,
        fullWidthDivider = index == state.ratingItems.size - 1
    )
}
