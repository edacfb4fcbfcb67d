/*
 * Shows a list of platforms from the view model's state, where each row can be selected and given
 * a collection date, and hands the selected rows to onResult when save is pressed. Row taps and
 * date picks go to the view model as events, and the view model owns the item list and loading
 * flag. The screen itself keeps only the platform that the date dialog is open for, with
 * Platform.NONE meaning the dialog is closed. Tapping a row's date action selects that platform if
 * needed and opens the dialog, and confirming sends the picked date for that platform.
 */
package com.fenlerel.games_presentation.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CollectionSelectionItem
import com.fenlerel.games_presentation.R

import java.util.Calendar

@Composable
fun CollectionPlatformSelectScreen(
    viewModel: CollectionPlatformSelectViewModel,
    paddingValues: PaddingValues,
    onResult: (List<CollectionSelectionItem>) -> Unit
) {
    val colors = localAreaXColors.current
    // The items and the isLoading flag are only read here, and every change to them goes through
    // viewModel.onEvent.
    val state = viewModel.state
    // This picker state is created once, outside the dialog, and shared by every platform. A date
    // picked for one platform therefore stays preselected when the dialog is opened for another.
    val datePickerState = rememberDatePickerState()
    // This value also controls whether the dialog is shown. It is kept with remember rather than
    // rememberSaveable, so an open dialog is not restored after the activity is recreated.
    var selectedPlatform by remember { mutableStateOf(Platform.NONE) }

    val density = LocalDensity.current
    // The container size is in pixels, so it is converted to dp with the current density. For
    // example, 2400 px at density 3 gives 800 dp, which caps the list at 520 dp.
    val containerHeight = LocalWindowInfo.current.containerSize.height
    // The platform list may take up at most 65% of the window height
    val maxHeight = with(density) { containerHeight.toDp() * 0.65f }



    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.displayViewBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = localDimens.current.modalTopPadding,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(R.string.collection),
                color = colors.primaryTextColor,
                fontSize = localFontSizes.current.modalTitle,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .width(120.dp),
                    text = stringResource(R.string.platform),
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    modifier = Modifier
                        .width(120.dp),
                    text = stringResource(R.string.date_collected),
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = colors.dividerColor
            )

            // Because heightIn only sets a maximum, a short list takes just the height it needs. A
            // long list scrolls inside the cap, which keeps the save button on screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight),
                state = rememberLazyListState()
            ) {
                items(
                    state.items.size,
                    key = { state.items[it].platform.value }
                ) {
                    // Each item is looked up by index in the current state.items on every
                    // composition of the row.
                    val item = state.items[it]
                    // A missing dateStr is shown as an empty string. The first callback sends
                    // OnPlatformSelected for this platform every time it is called.
                    CollectionPlatformRow(item.platform, item.isSelected, item.dateStr ?: "", {
                        viewModel.onEvent(CollectionPlatformSelectEvent.OnPlatformSelected(item.platform))
                    }, {
                        // The second callback sends OnPlatformSelected only for a row that is not
                        // yet selected, so a row that is already selected gets no second event
                        // before its date is edited.
                        if (!item.isSelected) {
                            viewModel.onEvent(CollectionPlatformSelectEvent.OnPlatformSelected(item.platform))
                        }
                        // Setting this triggers recomposition, and the check below then shows the
                        // date dialog for this platform.
                        selectedPlatform = item.platform
                    })
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(.5.dp),
                        color = colors.dividerColor
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(.5.dp),
                color = colors.dividerColor
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp),
                text = stringResource(R.string.save),
                onClick = {
                    onResult.invoke(state.items.filter { it.isSelected })
                }
            )

        }

        // The loading overlay is declared after the Column inside the same Box, so it is drawn on
        // top of the list and the save button.
        if (state.isLoading) {
            Loading()
        }

        if (selectedPlatform != Platform.NONE) {
            val datePickerColors = DatePickerDefaults
                .colors(
                    containerColor = colors.displayViewBackgroundColor
                )
            // Dismissing the dialog closes it without sending a date, and the item keeps its
            // previous date.
            DatePickerDialog(
                onDismissRequest = {
                    selectedPlatform = Platform.NONE
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            datePickerState.selectedDateMillis?.let { millis ->
                                val calendar = Calendar.getInstance().apply {
                                    timeInMillis = millis
                                }
                                // The event reads selectedPlatform before it is reset to NONE
                                // below. If the two steps were swapped, the date would be sent for
                                // Platform.NONE.
                                viewModel.onEvent(
                                    CollectionPlatformSelectEvent.OnDateSelected(
                                        platform = selectedPlatform,
                                        date = calendar.time
                                    )
                                )
                            }
                            selectedPlatform = Platform.NONE
                        }
                    ) {
                        Text("OK", color = colors.primaryTextColor)
                    }
                },
                colors = datePickerColors,
                content = {
                    DatePicker(state = datePickerState)
                },
            )
        }
    }

}
