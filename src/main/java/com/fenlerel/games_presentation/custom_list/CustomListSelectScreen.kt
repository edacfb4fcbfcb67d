/*
 * Shows a screen where the user toggles custom lists and then saves the choice. The composable
 * reads viewModel.state on each composition and draws rows from it. Row taps, Save and alert
 * dismissal are each sent to viewModel.onEvent as a CustomListSelectEvent. onComplete runs only
 * when viewModel.uiEvent emits UIEvent.Success. The loading indicator and error alert are drawn in
 * the same root Box after the Column, so they appear on top of the list and button.
 */
package com.fenlerel.games_presentation.custom_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_presentation.R

@Composable
fun CustomListSelectScreen(
    viewModel: CustomListSelectViewModel,
    paddingValues: PaddingValues,
    onComplete: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // The key true never changes, so collection starts once when the screen enters composition and
    // is cancelled when it leaves. Every event other than UIEvent.Success is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if(event is UIEvent.Success) {
                onComplete()
            }

        }
    }

    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current

    val containerSize = windowInfo.containerSize
    val containerHeight = containerSize.height
    // containerSize is in pixels, so it is converted to dp with the current density. For example,
    // 2400 px at density 3.0 gives 800.dp.
    val containerHeightDp = with(density) {
        density.run { containerHeight.toDp() }
    }
    // Caps the list at 65% of the window height, so 800.dp gives 520.dp. Because heightIn sets
    // only a maximum, short lists shrink to fit and long lists scroll, which keeps the Save button
    // on screen.
    val listHeight = containerHeightDp * 0.65f
    val dimens = LocalDimens.current
    val fontSizes = LocalFontSizes.current


    // Root
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.displayViewBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The extra 10.dp on top of the bottom inset from paddingValues keeps the button clear of
        // whatever the caller reserves at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimens.modalTopPadding,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Title
            Text(
                text = stringResource(id = R.string.custom_lists),
                color = colors.primaryTextColor,
                fontSize = fontSizes.modalTitle,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(20.dp))

            // List
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = listHeight),
                state = rememberLazyListState()
            ) {
                // Rows are keyed by list id so Compose keeps each row's identity when items change
                // or move. Ids must be unique within state.items, because LazyColumn rejects
                // duplicate keys.
                items(
                    count = state.items.size,
                    key = {
                        state.items[it].list.id
                    }
                ) { index ->
                    val item = state.items[index]
                    // The whole item is passed to OnListSelected, so the view model alone decides
                    // how selection changes. The row only shows item.isSelected.
                    CustomListSelectRow(
                        listName = item.list.name,
                        iconResourceId = item.list.iconType.iconResourceId(),
                        isSelected = item.isSelected,
                        onClick = {
                            viewModel.onEvent(CustomListSelectEvent.OnListSelected(item))
                        }
                    )

                    // A divider follows every row, including the last one.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp),
                        color = colors.dividerColor
                    )
                }
            }
            // This divider sits outside the LazyColumn, so it stays visible below the list while
            // the list scrolls.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Saving does not close the screen directly. The screen closes only after the view
            // model emits UIEvent.Success to the collector above.
            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp),
                text = stringResource(id = R.string.save),
                onClick = {
                    viewModel.onEvent(CustomListSelectEvent.OnSaveClicked)
                }
            )
        }

        // Loading
        if(state.isLoading) {
            // Loading is drawn while state.isLoading is true and is placed after the Column, so it
            // covers the content.
            Loading()
        }

        // Error alert
        state.errorAlert?.let { alert ->
            ErrorAlert(
                title = alert.title.asString(context),
                message = alert.message.asString(context),
                onDismiss = {
                    viewModel.onEvent(CustomListSelectEvent.OnDismissAlert)
                }
            )
        }
    }
}
