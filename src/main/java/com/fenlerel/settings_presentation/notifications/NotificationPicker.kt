/*
 * Shows two wheel pickers side by side, one over time labels and one over date labels, with a
 * divider and a save button below them. Each picker keeps its own state. When save is pressed,
 * each picker's selected item is matched back to its position in its list by equality. Both
 * positions go to onIntervalSelected, so the caller gets list indexes, not labels.
 */
package com.fenlerel.settings_presentation.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.Picker
import com.fenlerel.core_ui.components.forms.rememberPickerState
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.R

@Composable
fun NotificationPicker(
    timeItems: List<String>,
    dateItems: List<String>,
    paddingValues: PaddingValues,
    onIntervalSelected: (Int, Int) -> Unit
) {
    // The states are kept apart so each picker reports its own selectedItem, which the save
    // handler reads later when the button is clicked.
    val timeState = rememberPickerState()
    val dateState = rememberPickerState()

    val colors = LocalAreaXColors.current

    // The top padding is applied before the background and the bottom padding after it. So the
    // colored area starts below the top inset but reaches under the bottom inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingValues.calculateTopPadding())
            .background(colors.displayViewBackgroundColor)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top)
        {
            // The 0.4 and 0.6 weights split the padded row width between the time picker and the
            // date picker.
            Picker(
                modifier = Modifier.weight(0.4f),
                items = timeItems,
                state = timeState,
                startIndex = (timeItems.size / 2.0f).toInt() + 1,
                visibleItemsCount = 5,
                textStyle = TextStyle(
                    fontSize = 22.sp,
                    color = colors.primaryTextColor
                )
            )

            Picker(
                modifier = Modifier.weight(0.6f),
                items = dateItems,
                state = dateState,
                startIndex = (dateItems.size / 2.0f).toInt(),
                visibleItemsCount = 5,
                textStyle = TextStyle(
                    fontSize = 22.sp,
                    color = colors.primaryTextColor
                )
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.primaryTextColor
        )

        Spacer(Modifier.height(20.dp))

        FormButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp),
            text = stringResource(R.string.save)
        ) {
            // indexOfFirst returns the earliest match, so duplicate labels resolve to the first
            // one. It returns -1 when nothing matches.
            val timeItemIndex = timeItems.indexOfFirst {
                it == timeState.selectedItem
            }

            val dateItemIndex = dateItems.indexOfFirst {
                it == dateState.selectedItem
            }

            // Only report when both pickers hold an item from their lists
            if (timeItemIndex > -1 && dateItemIndex > -1) {
                onIntervalSelected(timeItemIndex, dateItemIndex)
            }
        }
    }
}
