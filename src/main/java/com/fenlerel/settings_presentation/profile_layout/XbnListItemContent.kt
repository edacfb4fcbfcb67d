/*
 * Draws one reorderable ProfileLayoutXbnSetting row. Its toggle appears only when the item can be
 * hidden, and it reads as checked unless the item's listId is in state.hiddenXbnLists. Changing
 * the toggle sends OnHideXbnList to the view model.
 */
package com.fenlerel.settings_presentation.profile_layout

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
internal fun ReorderableCollectionItemScope.XbnListItemContent(
    item: ProfileLayoutXbnSetting,
    context: Context,
    state: ProfileLayoutSettingsState,
    viewModel: ProfileLayoutSettingsViewModel
) {
    // The Surface and the row share this source so they react to the same presses and drags.
    // remember keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        onClick = { },
        interactionSource = interactionSource,
    ) {
        // The event's hide flag is the inverse of the new checked value: unchecking sends hide =
        // true, and checking sends hide = false.
        ReorderableSettingRow(
            interactionSource = interactionSource,
            title = item.name.asString(context),
            showToggle = item.canHide,
            isChecked = state.hiddenXbnLists.find { it == item.listId } == null,
            onCheckedChanged = { checked ->
                viewModel.onEvent(
                    ProfileLayoutSettingEvent.OnHideXbnList(
                        hide = !checked,
                        item = item,
                    )
                )
            }
        )
    }
}
