/*
 * Shows a tag-selection screen: a header, an optional horizontal row of the view model's tags that
 * the user can toggle, and buttons to create a new tag or save the selections. User actions go to
 * TagItemViewModel as TagItemEvent values, and the screen is drawn from the view model's state,
 * which also decides whether a loading indicator or an error alert appears. A collector on the
 * view model's UI events calls onFinish when a Success event arrives. Creating a tag opens a modal
 * bottom sheet holding CreateTagScreen, which closes on dismiss or once the tag is created.
 */
package com.fenlerel.sort_filter_presentation.tags.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.extensions.activity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.extensions.toColor
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.sort_filter_presentation.R
import com.fenlerel.sort_filter_presentation.tags.create.CreateTagScreen

@Composable
fun TagItemScreen(
    viewModel: TagItemViewModel,
    paddingValues: PaddingValues,
    onFinish: () -> Unit
) {
    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height instead
    // of stopping at a half-expanded step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open or closed state of the sheet across configuration changes
    // such as rotation.
    var isCreateTagsSheetOpen by rememberSaveable { mutableStateOf(false) }

    // The key is a constant, so the collector starts once when the screen enters composition and
    // is not restarted on recomposition. It is cancelled when the screen leaves composition. Every
    // event other than Success is ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    onFinish()
                }

                else -> {}
            }
        }
    }

    // The Box lets the Loading indicator be centred and drawn over the whole column.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.sortFilterRowBackgroundOdd),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.tags),
                color = colors.primaryTextColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.defaultFont,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.tag_item_info),
                color = colors.primaryTextColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 0.dp
                    ),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))

            // The row is composed only when there are items. With an empty list, the divider
            // follows the info text directly.
            if (state.items.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().height(140.dp)
                ) {
                    // Items are keyed by tag id so each row's composition stays tied to its tag if
                    // the list changes order. Ids must be unique, as lazy-list keys may not
                    // repeat.
                    items(
                        count = state.items.size,
                        key = { state.items[it].tag.id }
                    ) { index ->
                        val item = state.items[index]
                        // The shown selection comes from item.selected in state, so a toggle
                        // appears only after the view model handles OnTagSelected and updates that
                        // state. Color.PSNLight is passed to toColor as the default colour.
                        TagItemColumn(
                            name = item.tag.name,
                            tagColor = item.tag.colorHex.toColor(Color.PSNLight),
                            isSelected = item.selected,
                            onSelected = { selected ->
                                viewModel.onEvent(TagItemEvent.OnTagSelected(
                                    tagId = item.tag.id,
                                    isSelected = selected
                                ))
                            }
                        )
                    }
                }
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.dividerColor)
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormButton(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.create_new_tag)
            ) {
                // This only flips the local flag. The bottom sheet further down is composed
                // because of it.
                isCreateTagsSheetOpen = true
            }
            Spacer(modifier = Modifier.height(20.dp))

            FormButton(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.save)
            ) {
                // Saving does not close the screen here. onFinish runs only when the view model
                // later emits UIEvent.Success.
                viewModel.onEvent(TagItemEvent.OnSaveSelections)
            }

            Spacer(modifier = Modifier.height(20.dp))

            // This adds the parent's bottom padding so the buttons are not hidden behind whatever
            // occupies that space.
            Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))

        }

        // Loading is declared after the column, so it draws on top of it inside the Box.
        if (state.isLoading) Loading()
    }

    if (isCreateTagsSheetOpen) {
        // Window insets are set to zero so the sheet content reaches the edges. CreateTagScreen
        // receives the same paddingValues to handle its bottom spacing.
        ModalBottomSheet(
            onDismissRequest = { isCreateTagsSheetOpen = false },
            sheetState = sheetState,
            // No drag handle is shown
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // The sheet content is composed only if the context resolves to an activity. Otherwise
            // the sheet opens empty.
            context.activity?.let {
                CreateTagScreen(
                    paddingValues = paddingValues,
                    onTagCreated = { isCreateTagsSheetOpen = false },
                )
            }
        }
    }

    // The alert stays up as long as state.errorAlert is non-null. Dismissing it sends
    // OnDismissAlert and leaves clearing the alert to the view model.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(event = TagItemEvent.OnDismissAlert) }
        )
    }
}
