/*
 * Draws one settings row inside a reorderable list: a title, an optional switch and a drag handle,
 * with an inset divider under the row. Because it is an extension on
 * ReorderableCollectionItemScope, it can only be called from a reorderable item's content. That
 * scope is what lets the handle start drags. The caller owns the switch state and the interaction
 * source, so the row keeps no state of its own.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * The caller should pass one interactionSource per item so the drag handle's press and drag
 * interactions belong to that item. The toggle parameters only matter when showToggle is true; by
 * default no switch is shown and changes are ignored.
 */
@Composable
fun ReorderableCollectionItemScope.ReorderableSettingRow(
    interactionSource: MutableInteractionSource,
    title: String,
    showToggle: Boolean = false,
    isChecked: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit = {}
) {
    // All theme colors come from the composition local, so the row follows whatever palette the
    // enclosing theme provides.
    val colors = LocalAreaXColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.settingsRowColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 5.dp,
                    bottom = 5.dp,
                    start = 20.dp,
                    end = 20.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width left after the fixed-size switch and handle,
            // which keeps those controls at the end of the row.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 15.sp,
            )

            if (showToggle) {
                Spacer(modifier = Modifier.width(10.dp))
                // The switch is controlled: it shows isChecked and only reports the requested new
                // value, so it stays unchanged until the caller updates isChecked.
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckedChanged,
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = Color.PSNLight,
                        checkedThumbColor = Color.White,
                        uncheckedTrackColor = colors.secondaryTextColor,
                        uncheckedThumbColor = Color.White
                    ),
                )
            }

            // Only presses that start on this handle begin a drag, so touches elsewhere on the row
            // never start one.
            IconButton(
                modifier = Modifier
                    .draggableHandle(
                        interactionSource = interactionSource,
                        onDragStarted = {},
                        onDragStopped = {},
                    )
                    // Hide the drag handle from accessibility services
                    .clearAndSetSemantics {},
                onClick = {},
            ) {
                Icon(
                    imageVector = Icons.Rounded.Menu,
                    contentDescription = "Reorder",
                    tint = colors.primaryTextColor
                )
            }
        }

        // The 20.dp start padding matches the row's horizontal padding, so the divider begins at
        // the title's left edge.
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 20.dp)
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor,
        )
    }

}
