/*
 * Draws one row of a reorderable list of profile sections: invoke takes the section at index i and
 * wraps ReorderableSectionItem in a ReorderableItem tied to the shared list state.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class SectionItemContent(
    private val items: List<UserProfileSection>,
    private val reorderableLazyColumnState:
        ReorderableLazyListState,
    private val state: ProfileLayoutSettingsState,
    private val viewModel: ProfileLayoutSettingsViewModel,
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        val section = items[i]
        // The row is registered with the drag state under section.value, so that value identifies
        // the section while it moves.
        scope.ReorderableItem(
            reorderableLazyColumnState,
            section.value,
        ) {
            ReorderableSectionItem(
                item = section,
                state = state,
                viewModel = viewModel,
            )
        }
    }
}
