/*
 * Shows the custom lists the user can tick, taken from the view model's state, and sends the
 * user's choices back to the view model. Each recomposition reads viewModel.state. Row toggles,
 * save and alert dismissal go out through viewModel.onEvent, and a Success item on
 * viewModel.uiEvent triggers onFinished. With no items, an empty-state message replaces the list.
 * The create button always shows, but the save button only shows while state.canSave is true.
 * Loading and error overlays are drawn over the content inside the outer Box.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.xbox_network_presentation.R

@Composable
fun CustomXbnListSelectScreen(
    viewModel: CustomXbnListSelectViewModel,
    paddingValues: PaddingValues,
    onCreateNewList: () -> Unit,
    onFinished: () -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.state
    // The check is strict, so 10 items still get the fixed 10.dp top padding and 11 items switch
    // to the top padding from paddingValues.
    val hasManyItems = state.items.size > 10

    // Because the key is the constant true, the collector starts once when the screen enters
    // composition and is cancelled when it leaves, not on each recomposition. Any event other than
    // UIEvent.Success is ignored here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Success) {
                onFinished()
            }
        }
    }

    // A Box is used so that Loading and ErrorAlert, placed after the Column, are stacked on top of
    // it rather than laid out below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAreaXColors.current.sortFilterRowBackgroundOdd)
            .padding(
                top = if (hasManyItems) paddingValues.calculateTopPadding()
                else 10.dp,
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAreaXColors.current.sortFilterRowBackgroundOdd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and list appear only when there is at least one item, and an empty list
            // falls through to the explanatory texts.
            if (state.items.isNotEmpty()) {
                Text(
                    text = state.title.asString(context),
                    color = LocalAreaXColors.current.primaryTextColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.defaultFont,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(10.dp))

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = rememberLazyListState()
                ) {
                    // Rows are keyed by the list id so that each row's item state follows its list
                    // when the order changes. LazyColumn requires these keys to be unique, so two
                    // items with the same list id would fail at layout.
                    items(
                        count = state.items.size,
                        key = { state.items[it].list.id }
                    ) { i ->
                        val item = state.items[i]

                        // The row reports only the new checked value. The screen pairs it with
                        // this item's list and leaves the resulting isSelected and canSave values
                        // to the view model's next state.
                        CustomXbnListSelectRow(
                            modifier = Modifier.fillMaxWidth(),
                            title = item.list.name,
                            subtitle = item.subtitle.asString(context),
                            iconUrl = item.iconUrl,
                            iconResId = item.iconResId,
                            isSelected = item.isSelected,
                            canSelect = item.canSelect
                        ) { checked ->
                            viewModel.onEvent(
                                CustomXbnListSelectEvent.OnListSelected(
                                    list = item.list,
                                    selected = checked
                                )
                            )
                        }

                        // A thin divider follows every row, including the last one, so the list
                        // ends with a divider above the full-width divider below.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp),
                            color = LocalAreaXColors.current.dividerColor
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = 30.dp, end = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.empty_custom_xbn_lists_title),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = stringResource(R.string.empty_custom_xbn_lists_message),
                        color = LocalAreaXColors.current.secondaryTextColor,
                        fontSize = 16.sp,
                        lineHeight = 21.sp
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // This divider sits outside the if/else, so it separates the buttons from either the
            // list or the empty message.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(LocalAreaXColors.current.dividerColor)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Create is always offered and hands control to the caller through onCreateNewList
            // without sending any event to the view model.
            FormButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.create_list),
                onClick = onCreateNewList
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The save button is removed entirely, not disabled, while canSave is false.
            if (state.canSave) {
                FormButton(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.save),
                    onClick = { viewModel.onEvent(CustomXbnListSelectEvent.OnSaveSelections) }
                )
            }

            // The bottom padding from paddingValues is added as trailing space, so the last button
            // stays clear of that inset.
            Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
        }

        if (state.isLoading) {
            Loading()
        }

        // The alert stays visible until the view model clears errorAlert after receiving
        // OnDismissAlert.
        if (state.errorAlert != null) {
            ErrorAlert(
                title = state.errorAlert.title.asString(context),
                message = state.errorAlert.message.asString(context),
                onDismiss = {
                    viewModel.onEvent(CustomXbnListSelectEvent.OnDismissAlert)
                }
            )
        }
    }
}
