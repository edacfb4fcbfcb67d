/*
 * Shows a selectable list of custom lists from the view model's state, or an empty-state message
 * when there are none, with a create button and a conditional save button below. Each row's toggle
 * is sent back as an OnListSelected event, and the save button sends OnSaveSelections. The view
 * model's uiEvent stream is collected once, and a UIEvent.Success is the only event that reaches
 * the caller, through onFinished. A Box draws the loading indicator and error alert on top of the
 * content column. Dismissing the alert sends OnDismissAlert.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select

import android.content.Context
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
import com.fenlerel.playstation_network_presentation.R

@Composable
fun CustomPsnListSelectScreen(
    viewModel: CustomPsnListSelectViewModel,
    paddingValues: PaddingValues,
    onCreateNewList: () -> Unit,
    onFinished: () -> Unit,
) {
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current

    // With more than 10 items the top padding comes from paddingValues, and otherwise it is a
    // fixed 10.dp. For example, 11 items take the scaffold's top padding, but exactly 10 still get
    // 10.dp.
    val hasManyItems = state.items.size > 10

    // The constant key starts the collection once, when the screen enters composition, and keeps
    // it running across recompositions. It is cancelled only when the screen leaves composition.
    // Every event other than Success is ignored here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when(it) {
                is UIEvent.Success -> {
                    // Saving ends the screen only through this path, so onFinished fires once for
                    // each Success the view model emits.
                    onFinished()
                }
                else -> {}
            }
        }
    }

    // Loading and ErrorAlert are declared after the Column in this Box, so they are drawn above
    // it, centred by contentAlignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.sortFilterRowBackgroundOdd)
            .padding(top = if (hasManyItems) paddingValues.calculateTopPadding() else 10.dp),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.sortFilterRowBackgroundOdd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title and the lazy list appear only when there is at least one item. Otherwise
            // the fixed empty-state title and message take their place.
            if (state.items.isNotEmpty()) {

                // Title
                Text(
                    text = state.title.asString(context),
                    color = colors.primaryTextColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.defaultFont,
                    textAlign = TextAlign.Center,
                )

                // Items
                Spacer(modifier = Modifier.height(10.dp))
                // Each row is keyed by its list id, so those ids must be unique within
                // state.items. Compose rejects duplicate keys in a lazy list.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = rememberLazyListState()
                ) {

                    // Items
                    items(
                        count = state.items.size,
                        key = { state.items[it].list.id }
                    ) {
                        val item = state.items[it]
                        // The onSelected lambda's parameter is the new selected value reported by
                        // the row. It is paired with the captured item.list in the event. Whether
                        // the row honours canSelect is left to CustomPsnListSelectRow.
                        CustomPsnListSelectRow(
                            modifier = Modifier.fillMaxWidth(),
                            title = item.list.name,
                            subtitle = item.subtitle.asString(context),
                            iconUrl = item.iconUrl,
                            iconResId = item.iconResId,
                            isSelected = item.isSelected,
                            canSelect = item.canSelect,
                            onSelected = {
                                viewModel.onEvent(
                                    CustomPsnListSelectEvent.OnListSelected(
                                        list = item.list,
                                        selected = it
                                    )
                                )
                            }
                        )
                        // A thin divider follows every row, including the last one. It then sits
                        // just above the full-width divider that comes after the list.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(.5.dp),
                            color = colors.dividerColor
                        )
                    }
                }

            } else {

                // Empty content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 30.dp,
                            end = 30.dp,
                            top = 30.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.empty_custom_lists_title),
                        color = colors.primaryTextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    // Subtitle
                    Spacer(modifier = Modifier.height(10.dp))
                    // The empty-state message uses the secondary text colour and a fixed 21.sp
                    // line height, so multi-line text keeps even spacing.
                    Text(
                        text = stringResource(R.string.empty_custom_lists_message),
                        color = colors.secondaryTextColor,
                        fontSize = 16.sp,
                        lineHeight = 21.sp
                    )

                    // Spacer
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // Divider
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.dividerColor)
            )

            // The create button is always shown, whether or not items exist, so a list can be
            // created from the empty state.
            Spacer(modifier = Modifier.height(20.dp))

            // New list button
            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = stringResource(R.string.create_list),
                onClick = onCreateNewList
            )

            // Save button
            Spacer(modifier = Modifier.height(20.dp))
            // The save button is composed only while state.canSave is true. The 20.dp spacer above
            // it stays even when the button is absent.
            if (state.canSave) FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = stringResource(R.string.save),
                onClick = { viewModel.onEvent(CustomPsnListSelectEvent.OnSaveSelections) }
            )

            // The bottom spacer reserves the enclosing scaffold's bottom padding, so the last
            // button ends above that inset.
            Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
        }

        // Loading
        if (state.isLoading) Loading()

        // Alert
        state.errorAlert?.let {
            // The alert stays composed for as long as state.errorAlert is non-null. Its title and
            // message are resolved with the current context on every recomposition, and onDismiss
            // only sends OnDismissAlert.
            ErrorAlert(
                title = it.title.asString(context),
                message = it.message.asString(context),
                onDismiss = {
                    viewModel.onEvent(CustomPsnListSelectEvent.OnDismissAlert)
                }
            )
        }
    }
}
