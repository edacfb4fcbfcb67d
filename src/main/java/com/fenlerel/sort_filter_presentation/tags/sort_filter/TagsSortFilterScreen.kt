/*
 * Renders a tag filter panel from the view model's state: one row per tag with "with tag" and
 * "without tag" toggles, an any/all operator row, and a save button. Every toggle or operator
 * choice becomes a TagsSortFilterEvent passed to viewModel.onEvent. The screen keeps no copy of
 * the selections, so the rows always redraw from state.tags and state.operator. Save hands
 * viewModel.result() to onResult. A saveable flag opens a modal sheet with CreateTagScreen, and
 * that flag is cleared on dismiss or once a tag is created.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.extensions.activity
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_domain.R
import com.fenlerel.sort_filter_presentation.tags.create.CreateTagScreen
import com.fenlerel.sort_filter_presentation.tags.sort_filter.components.TagFiltersHeader
import com.fenlerel.sort_filter_presentation.tags.sort_filter.components.TagsSortFilterOperatorRow
import com.fenlerel.sort_filter_presentation.tags.sort_filter.components.TagsSortFilterRow
import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

/**
 * paddingValues is used only for the bottom spacer and for the create-tag sheet. onResult gets
 * whatever result() returns, and its type allows null.
 */
@Composable
fun TagsSortFilterScreen(
    viewModel: TagsSortFilterViewModel,
    paddingValues: PaddingValues,
    onResult: (TagsSortFilterData?) -> Unit
) {

    val state = viewModel.state
    val colorScheme = LocalAreaXColors.current
    val context = LocalContext.current
    // skipPartiallyExpanded = true makes the create-tag sheet open straight to full height, with
    // no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet-open flag across configuration changes, so an open
    // create-tag sheet comes back open after, for example, a rotation.
    var isCreateTagsSheetOpen by rememberSaveable {
        mutableStateOf(false)
    }
    // containerSize is in pixels, so it is converted to dp before scaling. For example, 2000 px at
    // density 2.5 is 800 dp, which caps the list at 480 dp.
    val density = LocalDensity.current
    // The tag list may take up at most 60% of the window height
    val maxHeight =
        (with(density) { LocalWindowInfo.current.containerSize.height.toDp() } * 0.6f)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorScheme.sortFilterRowBackgroundOdd),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))

        Text(
            text = stringResource(id = R.string.filter_with_tags),
            color = colorScheme.primaryTextColor,
            fontSize = 22.sp,
            fontFamily = Fonts.defaultFont,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(20.dp))

        TagFiltersHeader()

        Spacer(Modifier.height(10.dp))

        // heightIn sets only a maximum. A short tag list keeps its natural height, and a longer
        // one scrolls inside the cap.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight),
        ) {
            // Keying by tagId keeps each row's identity when tags are reordered or removed. Tag
            // ids must be unique, because LazyColumn throws on duplicate keys.
            items(
                count = state.tags.size,
                key = { state.tags[it].tagId }
            ) {
                // The tag is looked up by index during composition, and both callbacks below
                // capture this tag's id.
                val tag = state.tags[it]
                // Each toggle forwards only the new boolean with the tag id. The screen applies no
                // rule between the "with" and "without" toggles of the same tag.
                TagsSortFilterRow(
                    tagName = tag.tagName,
                    tagColor = tag.tagColor,
                    filterWithTag = tag.filterWithTag,
                    filterWithoutTag = tag.filterWithoutTag,
                    onFilterWithTag = {
                        viewModel.onEvent(
                            TagsSortFilterEvent.OnFilterWithTagSelected(
                                tagId = tag.tagId,
                                selected = it
                            )
                        )
                    },
                    onFilterWithoutTag = {
                        viewModel.onEvent(
                            TagsSortFilterEvent.OnFilterWithoutTagSelected(
                                tagId = tag.tagId,
                                selected = it
                            )
                        )
                    },
                )
            }

            // The create-tag entry is the last item of the same lazy list, so it scrolls with the
            // tags under the height cap.
            item(key = "add_tag") {
                // The padding before clip and clickable is an outer indent. The padding after them
                // is inside the tappable area, so the ripple covers the icon, the text and 10/15
                // dp around them, but not the 30 dp indent.
                Row(
                    modifier = Modifier
                        .padding(start = 30.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { isCreateTagsSheetOpen = true }
                        .padding(
                            start = 15.dp,
                            top = 10.dp,
                            end = 15.dp,
                            bottom = 10.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon's description is empty, and the Text beside it carries the label.
                    Icon(
                        imageVector = Icons.Default.Add,
                        modifier = Modifier.size(30.dp),
                        tint = colorScheme.primaryTextColor,
                        contentDescription = ""
                    )

                    Text(
                        text = stringResource(id = com.fenlerel.sort_filter_presentation.R.string.create_new_tag),
                        color = colorScheme.primaryTextColor,
                        fontSize = 13.sp
                    )
                }
            }
        }

        Spacer(Modifier.height(10.dp))

        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorScheme.dividerColor))

        // Each option sends a fixed ListTagsOperator value. state.operator tells the row which
        // option is current, and the title is resolved through the context.
        TagsSortFilterOperatorRow(
            operator = state.operator,
            title = state.operatorTitle.asString(context),
            onAnySelectedTags = {
                viewModel.onEvent(
                    TagsSortFilterEvent.OnOperatorSelected(
                        ListTagsOperator.ANY_SELECTED_TAGS
                    )
                )
            },
            onAllSelectedTags = {
                viewModel.onEvent(
                    TagsSortFilterEvent.OnOperatorSelected(
                        ListTagsOperator.ALL_SELECTED_TAGS
                    )
                )
            }
        )

        Spacer(Modifier.height(20.dp))

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorScheme.dividerColor)
        )

        Spacer(Modifier.height(20.dp))

        // result() is read when the button is clicked, so it reflects every event sent so far.
        // This screen does not close itself, and what happens next is up to onResult.
        FormButton(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            text = stringResource(id = com.fenlerel.sort_filter_presentation.R.string.save),
            onClick = {
                onResult(viewModel.result())
            },
        )

        Spacer(Modifier.height(20.dp))

        // The caller's bottom padding is added as a spacer, so the button stays above the area
        // that padding reserves.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }

    if (isCreateTagsSheetOpen) {
        // dragHandle is empty, so no handle is drawn. Zero contentWindowInsets make the sheet add
        // no insets of its own, and CreateTagScreen gets the same paddingValues instead.
        ModalBottomSheet(
            onDismissRequest = {
                isCreateTagsSheetOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = {
                WindowInsets(left = 0.dp, top = 0.dp, right = 0.dp, bottom = 0.dp)
            }
        ) {
            // CreateTagScreen is composed only when the context resolves to an activity. Otherwise
            // the sheet opens with no content.
            if (context.activity != null) {
                // onTagCreated only closes the sheet. The tag list here changes only when
                // viewModel.state changes.
                CreateTagScreen(
                    paddingValues = paddingValues,
                    onTagCreated = {
                        isCreateTagsSheetOpen = false
                    }
                )
            }
        }
    }
}
