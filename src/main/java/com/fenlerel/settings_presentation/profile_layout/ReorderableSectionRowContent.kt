package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * This is the body of one reorderable section row. The reorder scope is passed in because this
 * class runs outside that receiver.
 */
internal class ReorderableSectionRowContent(
    private val scope: ReorderableCollectionItemScope,
    private val interactionSource: MutableInteractionSource,
    private val item: UserProfileSection,
    private val state: ProfileLayoutSettingsState,
    private val viewModel: ProfileLayoutSettingsViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The row shares the enclosing Surface's interaction source. A section counts as visible
        // unless hiddenSections contains it.
        ReorderableSettingRow(
            scope = scope,
            interactionSource = interactionSource,
            title = stringResource(item.title),
            isCustomizable = true,
            isVisible = !state.hiddenSections.contains(item),
            onVisibilityChange = SectionVisibilityToggle(viewModel, item)
        )
    }
}
