package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout

internal class SectionLayoutItem(
    private val state: ProfileLayoutSettingsState,
    private val viewModel: ProfileLayoutSettingsViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // index must lie within state.layouts, because direct indexing throws otherwise.
        val layout = state.layouts[index]
        // Only VERTICAL counts as vertical. The last row is flagged, for example index 2 when
        // there are 3 layouts.
        ProfileSectionLayoutRow(
            title = stringResource(layout.section.title),
            isVertical = layout.layout == UserProfileSectionLayout.VERTICAL,
            columns = layout.numberOfColumns,
            isToggleEnabled = true,
            isLastItem = index == state.layouts.size - 1,
            onVerticalLayoutChange = SectionLayoutToggle(viewModel, layout),
            onColumnChange = ColumnCountChange(viewModel, layout)
        )
    }
}
