/*
 * Wraps one reorderable profile section row in a Surface whose click does nothing. The Surface and
 * the row content share one remembered MutableInteractionSource.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
internal fun ReorderableCollectionItemScope.ReorderableSectionItem(
    item: UserProfileSection,
    state: ProfileLayoutSettingsState,
    viewModel: ProfileLayoutSettingsViewModel,
) {
    // Remembered, so the same source is kept across recompositions and both the Surface and
    // ReorderableSectionRowContent receive the same instance.
    val interactionSource = remember { MutableInteractionSource() }

    Surface(
        onClick = NoOpSurfaceClick,
        interactionSource = interactionSource,
    ) {
        ReorderableSectionRowContent(
            interactionSource = interactionSource,
            item = item,
            state = state,
            viewModel = viewModel,
        )
    }
}
