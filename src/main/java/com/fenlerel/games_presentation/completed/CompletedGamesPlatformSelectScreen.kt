/*
 * Shows a screen where the user picks the platforms a game was completed on, optionally with a
 * completion date for each, and passes the chosen items back through onResult. Row data and the
 * loading flag come from viewModel.state, and every tap is sent back as a
 * CompletedGamesPlatformSelectEvent through viewModel.onEvent. The only local state is which
 * platform, if any, has the date dialog open. A date tap on a row sets that platform and so shows
 * a single DatePickerDialog. Confirming it sends OnDateSelected for that platform, and Save
 * returns the selected items as they stand at that moment.
 */
package com.fenlerel.games_presentation.completed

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
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.CompletedGameSelectionItem
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.collection.CollectionPlatformRow

import java.util.Calendar

/**
 * Only the bottom inset of paddingValues is used. onResult receives an empty list when no row is
 * selected at the time Save is pressed.
 */
@Composable
fun CompletedGamesPlatformSelectScreen(
    viewModel: CompletedGamesPlatformSelectViewModel,
    paddingValues: PaddingValues,
    onResult: (List<CompletedGameSelectionItem>) -> Unit
){
    val colors = LocalAreaXColors.current
    val state = viewModel.state
    // One picker state serves every row and is never reset, so the dialog opens on the last date
    // picked in this composition, whichever platform it was for.
    val datePickerState = rememberDatePickerState()

    // Platform.NONE means the dialog is hidden, and any other value means it is open for that
    // platform. The value is held by plain remember, so it is not restored after a configuration
    // change.
    var selectedPlatform by remember { mutableStateOf(Platform.NONE) }

    // The platform list may take up to 65% of the window height
    val maxHeight = with(LocalDensity.current) {
        // containerSize is in pixels, so it is converted to dp before scaling. For example, 2400
        // px at density 3 gives 800.dp, which caps the list at 520.dp. Past that height the list
        // scrolls.
        LocalWindowInfo.current.containerSize.height.toDp() * 0.65f
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.displayViewBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The bottom padding adds 10.dp to the caller's inset, so a 48.dp inset becomes 58.dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalDimens.current.modalTopPadding,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.completed),
                color = colors.primaryTextColor,
                fontSize = LocalFontSizes.current.modalTitle,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ){
                // Both header labels have a fixed 120.dp width and a single line, so a long
                // translation is cut off rather than wrapped.
                Text(
                    text = stringResource(R.string.platform),
                    modifier = Modifier.width(120.dp),
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = stringResource(R.string.date_collected),
                    modifier = Modifier.width(120.dp),
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = colors.dividerColor,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight),
                state = rememberLazyListState()
            ) {
                // Compose requires lazy-list keys to be unique, so each platform value may appear
                // only once in state.items. The keys also keep row identity stable when the view
                // model reorders or replaces items.
                items(
                    count = state.items.size,
                    key = { state.items[it].platform.value }
                ) { index ->
                    val item = state.items[index]
                    CollectionPlatformRow(
                        platform = item.platform,
                        isSelected = item.isSelected,
                        date = item.dateStr?: "",
                        onSelected = {
                            viewModel.onEvent(
                                CompletedGamesPlatformSelectEvent.OnPlatformSelected(item.platform)
                            )
                        },
                        onDateSelected = {
                            if(!item.isSelected){
                                // The selection event is sent only for a row that is not yet
                                // selected, so picking a date on an unchecked row also asks for it
                                // to be selected. An already selected row receives no second
                                // OnPlatformSelected. The dialog is then opened by setting
                                // selectedPlatform.
                                viewModel.onEvent(
                                    CompletedGamesPlatformSelectEvent.OnPlatformSelected(item.platform)
                                )
                            }
                            selectedPlatform = item.platform
                        }
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp),
                        color = colors.dividerColor,
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Filtering happens at click time on the current state, so the result reflects both
            // the selections and the dates present when Save is pressed.
            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp),
                text = stringResource(R.string.save),
                onClick = {
                    onResult(
                        state.items.filter { it.isSelected }
                    )
                }
            )
        }
        // Loading is declared after the Column inside the Box, so it is drawn on top of the
        // content and centred by the Box's contentAlignment.
        if(state.isLoading){
            Loading()
        }

        // Dismissing the dialog by tapping outside it only resets selectedPlatform, so no date
        // event is sent.
        if(selectedPlatform != Platform.NONE){
            DatePickerDialog(
                onDismissRequest = {
                    selectedPlatform = Platform.NONE
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            datePickerState.selectedDateMillis?.let {
                                // Material3's selectedDateMillis marks the start of the chosen day
                                // in UTC. Going through Calendar leaves that instant unchanged,
                                // and the resulting Date carries the same millis.
                                val date = Calendar.getInstance().apply { timeInMillis = it }.time
                                // If no date was picked, the let block is skipped and no event is
                                // sent, but the dialog still closes on the line that follows.
                                viewModel.onEvent(
                                    CompletedGamesPlatformSelectEvent.OnDateSelected(selectedPlatform,date)
                                )
                            }
                            selectedPlatform = Platform.NONE
                        }
                    ) { Text("OK", color = colors.primaryTextColor) }
                },
                colors = DatePickerDefaults.colors(
                    containerColor = colors.displayViewBackgroundColor
                )
            ) {
                // The picker writes the user's choice into the shared datePickerState, which the
                // confirm button reads when OK is pressed.
                DatePicker(
                    state = datePickerState
                )
            }
        }
    }
}
