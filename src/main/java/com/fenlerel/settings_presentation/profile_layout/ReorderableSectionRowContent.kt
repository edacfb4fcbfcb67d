/*
 * Draws a reorderable settings row for one profile section. The row's title comes from the
 * section's string resource, and its switch both reflects and updates the hidden-sections state.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
internal fun ReorderableCollectionItemScope.ReorderableSectionRowContent(
    interactionSource: MutableInteractionSource,
    item: UserProfileSection,
    state: ProfileLayoutSettingsState,
    viewModel: ProfileLayoutSettingsViewModel,
) {
    // The switch is checked when the section is absent from hiddenSections. For example, a hidden
    // section shows unchecked, and turning it on sends hide = false through
    // SectionVisibilityToggle.
    ReorderableSettingRow(
        interactionSource = interactionSource,
        title = stringResource(item.getTitle()),
        showToggle = true,
        isChecked = !state.hiddenSections.contains(item),
        onCheckedChanged = SectionVisibilityToggle(viewModel, item)
    )
}
