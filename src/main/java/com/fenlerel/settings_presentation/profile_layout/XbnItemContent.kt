/*
 * Draws one row of a reorderable Xbn settings list: invoke takes the setting at index i and wraps
 * XbnListItemContent, given the context, state and view model, in a ReorderableItem tied to the
 * shared list state.
 */
package com.fenlerel.settings_presentation.profile_layout

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class XbnItemContent(
    private val items: List<ProfileLayoutXbnSetting>,
    private val reorderableXbnLazyColumnState:
        ReorderableLazyListState,
    private val context: Context,
    private val state: ProfileLayoutSettingsState,
    private val viewModel: ProfileLayoutSettingsViewModel,
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        val setting = items[i]
        // The row is registered with the drag state under setting.listId; an index outside items
        // throws before this point.
        scope.ReorderableItem(
            reorderableXbnLazyColumnState,
            setting.listId,
        ) {
            XbnListItemContent(
                item = setting,
                context = context,
                state = state,
                viewModel = viewModel,
            )
        }
    }
}
