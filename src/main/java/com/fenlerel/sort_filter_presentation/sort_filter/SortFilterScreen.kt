/*
 * Renders a sort and filter panel driven by SortFilterViewModel: a title, a scrollable list of
 * rows capped in height, one button per entry in state.buttons, and an optional pro-subscription
 * alert. Each row forwards user input to viewModel.onEvent as a SortFilterEvent tagged with the
 * row's position, so the view model holds every selection. Tag rows are not edited in place.
 * Tapping one stores its index in selectedTagsIndex, which opens a bottom sheet hosting
 * TagsSortFilterScreen with its own view model seeded from viewModel.tagsSortFilterData. Saved
 * results come back through the uiEvent flow and are passed to onResult.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_presentation.R
import com.fenlerel.sort_filter_presentation.sort_filter.components.OptionsRow
import com.fenlerel.sort_filter_presentation.sort_filter.components.SliderRow
import com.fenlerel.sort_filter_presentation.sort_filter.components.TagsRow
import com.fenlerel.sort_filter_presentation.tags.sort_filter.TagsSortFilterItemType
import com.fenlerel.sort_filter_presentation.tags.sort_filter.TagsSortFilterScreen
import com.fenlerel.sort_filter_presentation.tags.sort_filter.tagsSortFilterViewModel
import com.fenlerel.store_presentation.components.ProSubscriptionAlert

/**
 * The type parameter is used only when building the tags view model. Of paddingValues, only the
 * bottom padding is applied here, and the whole value is passed on to the tags sheet.
 */
@Composable
fun SortFilterScreen(
    viewModel: SortFilterViewModel,
    paddingValues: PaddingValues,
    type: TagsSortFilterItemType = TagsSortFilterItemType.GAMES,
    onResult: (SortFilterResult) -> Unit,
    onShowProWalkthrough: () -> Unit
) {
    // Rows, buttons, doesUserHavePro and proSubscriptionAlert are all read from this state object
    // on each recomposition.
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A value of -1 means no tags sheet is open, and any value of 0 or more is the position of the
    // tags row being edited. rememberSaveable keeps an open sheet open across configuration
    // changes.
    var selectedTagsIndex by rememberSaveable { mutableStateOf(-1) }
    // Scrollable rows take at most 65% of the window height
    val maxHeight = with(LocalDensity.current) {
        (LocalWindowInfo.current.containerSize.height.toDp()) * 0.65f
    }

    // The key is constant, so collection starts once when the screen enters composition and is not
    // restarted by recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when(it) {
                is SortFilterUiEvent.OnSelectionsSaved -> {
                    // A save is reported to the caller only through this event, never directly
                    // from a button click.
                    onResult(it.result)
                }
            }
        }
    }

    // The outer background uses the odd-row colour, so the title area and the space below the rows
    // match the odd rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.sortFilterRowBackgroundOdd)
            .padding(top = LocalDimens.current.modalTopPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.sort_filter),
            color = colors.primaryTextColor,
            fontSize = 22.sp,
            fontFamily = Fonts.defaultFont,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.dp))
        // This limits the rows to 65% of the window height, and anything taller scrolls. For
        // example, a window 2000 px tall at density 2.5 is 800 dp, which gives a maximum of 520
        // dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every event below carries this index, so the order of rows here must match the order
            // the view model uses. (index + 2) % 2 equals index % 2: row 0 gets the even colour,
            // row 1 the odd colour, and so on.
            state.rows.forEachIndexed { index, row ->
                val background = if ((index + 2) % 2 == 0) colors.sortFilterRowBackgroundEven else colors.sortFilterRowBackgroundOdd
                when(row) {
                    is SortFilterSection.SortFilterOptions -> {
                        // The chosen value and this row's index are packed into IndexPath(value,
                        // index), so the view model can tell which row changed.
                        OptionsRow(
                            modifier = Modifier
                                .background(background)
                                .fillMaxWidth(),
                            data = row,
                            doesUserHavePro = state.doesUserHavePro,
                            onSelection = { value ->
                                viewModel.onEvent(SortFilterEvent.OnIndexSelected(IndexPath(value, index)))
                            }
                        )
                    }
                    is SortFilterSection.SortFilterSliderData -> {
                        // Increment and decrement send the same event and differ only in the
                        // incremented flag. The operator and the raw value are sent as separate
                        // events.
                        SliderRow(
                            modifier = Modifier
                                .background(background)
                                .fillMaxWidth(),
                            data = row,
                            doesUserHavePro = state.doesUserHavePro,
                            onOperatorSelected = { operator ->
                                viewModel.onEvent(
                                    SortFilterEvent.OnSliderOperatorSelected(
                                        index = index,
                                        operator = operator
                                    )
                                )
                            },
                            onValueChanged = { value ->
                                viewModel.onEvent(
                                    SortFilterEvent.OnSliderValueChanged(
                                        value = value,
                                        index = index
                                    )
                                )
                            },
                            onValueIncremented = {
                                viewModel.onEvent(
                                    SortFilterEvent.OnSliderValueIncremented(
                                        index = index,
                                        incremented = true
                                    )
                                )
                            },
                            onValueDecremented = {
                                viewModel.onEvent(
                                    SortFilterEvent.OnSliderValueIncremented(
                                        index = index,
                                        incremented = false
                                    )
                                )
                            }
                        )
                    }
                    is SortFilterSection.SortFilterTags -> {
                        // Tapping only records the row index. The sheet itself opens further down
                        // in the next recomposition, once selectedTagsIndex is at least 0.
                        TagsRow(
                            modifier = Modifier
                                .background(background)
                                .fillMaxWidth(),
                            data = row,
                            doesUserHavePro = state.doesUserHavePro,
                            onSelectTags = {
                                selectedTagsIndex = index
                            }
                        )
                    }
                    else -> {}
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
        // Each button sends OnSave with its own option.
        state.buttons.forEach { option ->
            FormButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(option.title),
                onClick = {
                    viewModel.onEvent(SortFilterEvent.OnSave(option))
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        // This spacer reserves the caller's bottom padding below the last button.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }
    // The alert stays on screen while proSubscriptionAlert is non-null. Subscribe first dismisses
    // the alert and then calls onShowProWalkthrough. Continue sends OnSaveDefaultOptions. Cancel
    // only dismisses the alert.
    state.proSubscriptionAlert?.let {
        ProSubscriptionAlert(
            title = it.title.asString(context = context),
            message = it.message.asString(context = context),
            onSubscribe = {
                viewModel.onEvent(SortFilterEvent.OnDismissAlert)
                onShowProWalkthrough()
            },
            onContinue = {
                viewModel.onEvent(SortFilterEvent.OnSaveDefaultOptions)
            },
            onCancel = {
                viewModel.onEvent(SortFilterEvent.OnDismissAlert)
            }
        )
    }
    // The tags sheet and its view model exist only while a tags row is selected.
    if ( selectedTagsIndex > -1) {
        // The data is fetched again for the selected row on every recomposition while the sheet is
        // open.
        val data = viewModel.tagsSortFilterData(selectedTagsIndex)
        // The tags view model is scoped to the current ViewModelStoreOwner and activity. It is
        // seeded with the selected row's data and the item type.
        val tagsViewModel = tagsSortFilterViewModel(
            sortFilterData = data,
            type = type,
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )
        // This check runs on every recomposition while the sheet is open. When shouldResetTags
        // returns true, the tags view model is reloaded from the row's current data.
        if (viewModel.shouldResetTags()) {
            tagsViewModel.reset(viewModel.tagsSortFilterData(selectedTagsIndex))
        }
        // Dismissing the sheet without choosing resets the tags view model to the row's stored
        // data, which drops unsaved edits, and then closes the sheet by setting the index back to
        // -1. The empty drag handle and zero insets let TagsSortFilterScreen handle its own
        // padding.
        ModalBottomSheet(
            onDismissRequest = {
                tagsViewModel.reset(viewModel.tagsSortFilterData(selectedTagsIndex))
                selectedTagsIndex = -1
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
            content = {
                TagsSortFilterScreen(viewModel = tagsViewModel, paddingValues = paddingValues) { tags ->
                    viewModel.onEvent(SortFilterEvent.OnTagsSelected(selectedTagsIndex, tags))
                    // The event above reads selectedTagsIndex before it is cleared here, so these
                    // two steps must stay in this order or the tags would be sent for index -1.
                    selectedTagsIndex = -1
                }
            }
        )
    }
}
