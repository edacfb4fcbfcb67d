/*
 * Draws the layout row for the section at the given index of state.layouts. The row maps the
 * section's layout to an is-vertical flag and sends orientation and column changes to the view
 * model.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout

@Composable
internal fun LazyItemScope.SectionLayoutItem(
    state: ProfileLayoutSettingsState,
    viewModel: ProfileLayoutSettingsViewModel,
    index: Int,
) {
    // The index must be within state.layouts, or this lookup throws.
    val layout = state.layouts[index]
    // Only the last row gets a full-width divider; for example, with three layouts only index 2
    // does.
    ProfileSectionLayoutRow(
        title = stringResource(layout.section.getTitle()),
        isVertical = layout.layout == UserProfileSectionLayout.VERTICAL,
        numberOfColumns = layout.numberOfColumns,
        divider = true,
        fullWidthDivider = index == state.layouts.size - 1,
        onIsVerticalChanged = SectionLayoutToggle(viewModel, layout),
        onColumnsChanged = ColumnCountChange(viewModel, layout)
    )
}
