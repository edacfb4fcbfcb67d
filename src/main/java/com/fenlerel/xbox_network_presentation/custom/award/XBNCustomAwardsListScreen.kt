/*
 * Shows a custom award list as a three-column staggered grid, or an empty state when there are no
 * awards, with a list header drawn over it. User input goes to XBNCustomAwardsListViewModel
 * through onEvent, and one-shot UI events from viewModel.uiEvent come back as calls to the
 * navigation callbacks. Two saveable flags share one modal bottom sheet, which shows either the
 * sort/filter screen or an action sheet of extra list actions. Error and delete prompts come from
 * state and are both dismissed with OnDismissAlert.
 */
package com.fenlerel.xbox_network_presentation.custom.award

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardColumn
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardCountColumn

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun XBNCustomAwardsListScreen(
    viewModel: XBNCustomAwardsListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (Any) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (listId: String) -> Unit,
    onCreateCustomList: (filter: String, listType: XBNListType) -> Unit
) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state
    // One sheet state serves both sheet modes, and skipPartiallyExpanded makes the sheet open
    // straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // rememberSaveable keeps the open sheet across configuration changes. If both flags were true,
    // the sort/filter screen would win, because the sheet content checks it first.
    var isSortFilterSheetOpen by rememberSaveable {
        mutableStateOf(false)
    }
    var isOptionsSheetOpen by rememberSaveable {
        mutableStateOf(false)
    }

    // Keying on a constant starts collection once per entry into composition, so recomposition
    // does not restart it. Any other event type is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is XBNCustomAwardsUiEvent.Navigate -> onNavigate(event.route)
                is XBNCustomAwardsUiEvent.NavigateUp -> onNavigateUp()
                is XBNCustomAwardsUiEvent.CreateCustomList -> onCreateCustomList(event.filter, event.listType)
                else -> {}
            }
        }
    }

    // The empty-state button sends the same ADD_TO_LIST action that a header button would send.
    // buttonTitle may be null.
    if (state.isEmptyList) {
        EmptyState(
            title = state.emptyState.title.asString(context),
            message = state.emptyState.message.asString(context),
            buttonTitle = state.emptyState.buttonTitle?.asString(context),
            color = Color.XBNLight,
            onClick = { viewModel.onEvent(XBNCustomAwardsListEvent.OnActionSelected(ListActionType.ADD_TO_LIST)) }
        )
    } else {
        // The gradient depends on the padding and dimensions, so the fade lines up with the header
        // and bottom insets.
        val brush = Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current, false)

        // The top padding is the top inset plus listHeaderHeight plus 5dp, so the first row starts
        // below the ListHeader, which is drawn later and overlaps the grid.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(3),
            state = rememberLazyStaggeredGridState(),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 5.dp,
                end = 0.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalItemSpacing = 6.dp,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush)
        ) {
            // Header row across the three columns: spacer, award count, spacer
            items(3) { index ->
                when (index) {
                    // The 20dp side spacers are shorter than the 70dp count cell. The grid puts
                    // each next item in the shortest lane, so the first awards fill the side
                    // columns before the middle one.
                    0 -> {
                        Spacer(Modifier.fillMaxWidth().height(20.dp))
                    }

                    // The count cell sits in the middle lane and uses the list-level layout, not a
                    // per-award one.
                    1 -> {
                        XBNAwardCountColumn(
                            layout = state.layout,
                            total = state.awardTotal,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(70.dp)
                        )
                    }

                    2 -> {
                        Spacer(Modifier.fillMaxWidth().height(20.dp))
                    }
                }
            }

            // Indexing state.awards by position relies on the list not changing size between item
            // creation and this read in the same composition.
            items(state.awards.size) { index ->
                val award = state.awards[index]

                // A tap sends only the award's gameId. Navigation, if any, returns through
                // uiEvent.
                XBNAwardColumn(
                    imageUrl = award.imageUrl,
                    placeholder = award.placeholder,
                    layout = award.layout,
                    isCompleted = award.isCompleted,
                    onClick = {
                        viewModel.onEvent(XBNCustomAwardsListEvent.OnAwardSelected(award.gameId))
                    }
                )
            }
        }
    }

    // The header is declared after the grid so it draws on top of it. A null iconResId becomes -1.
    ListHeader(
        title = state.name,
        iconResId = state.iconResId ?: -1,
        iconUrl = state.iconUrl,
        subtitle = state.subtitle.asString(context),
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { action ->
            when (action) {
                // FILTER and EXTRAS only change local sheet flags and never reach the view model.
                ListActionType.FILTER -> {
                    isSortFilterSheetOpen = true
                }

                ListActionType.EXTRAS -> {
                    isOptionsSheetOpen = true
                }

                else -> {
                    // Every other header action goes to the view model unchanged.
                    viewModel.onEvent(XBNCustomAwardsListEvent.OnActionSelected(action))
                }
            }
        }
    )

    // The sheet and the sort/filter model exist only while a flag is true. sortFilterContent is
    // read again on each composition while the sheet is open.
    if (isSortFilterSheetOpen || isOptionsSheetOpen) {
        val content = viewModel.sortFilterContent()
        // Both non-null assertions throw if there is no ViewModelStoreOwner, or if the context
        // does not lead to an Activity.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
        val activity = context.getActivity()!!
        val model = sortFilterViewModel(content, viewModelStoreOwner, activity)

        ModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                if (isSortFilterSheetOpen) {
                    // Dismissing the sort/filter sheet without a result resets the model to the
                    // view model's current content, so unapplied choices are dropped. Both flags
                    // are then cleared.
                    model.reset(viewModel.sortFilterContent())
                }
                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
            },
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
            content = {
                if (isSortFilterSheetOpen) {
                    // On a result the sheet closes first, then the result goes to the view model.
                    SortFilterScreen(
                        viewModel = model,
                        paddingValues = paddingValues,
                        onResult = { result ->
                            isSortFilterSheetOpen = false
                            viewModel.sortFilterResult(result)
                        },
                        onShowProWalkthrough = onShowProWalkthrough
                    )
                } else if (isOptionsSheetOpen) {
                    // Each extra action becomes a sheet item tagged with its value, and DELETE
                    // gets its own delete-list title instead of the action's default.
                    val options = state.extraActions.map { action ->
                        ActionSheetItem(
                            tag = action.value,
                            title = when (action) {
                                ListActionType.DELETE -> stringResource(R.string.delete_list)
                                else -> stringResource(action.title)
                            },
                            icon = action.iconResId,
                            type = action.actionSheetType
                        )
                    }

                    // The sheet closes on any selection. The selected value is turned back into a
                    // ListActionType, and a value that maps to no type does nothing else.
                    ActionSheet(
                        options = options,
                        paddingValues = paddingValues,
                        onSelect = { index ->
                            isOptionsSheetOpen = false
                            ListActionType.type(index)?.let { type ->
                                when (type) {
                                    // Customise leaves the view model out and passes the list's id
                                    // straight to the caller.
                                    ListActionType.CUSTOMIZE -> {
                                        onCustomiseList(viewModel.listId)
                                    }
                                    else -> {
                                        viewModel.onEvent(XBNCustomAwardsListEvent.OnActionSelected(type))
                                    }
                                }
                            }
                        }
                    )
                }
            },
            dragHandle = {}
        )
    }

    // The error alert shows while state.errorAlert is non-null, and dismissing it asks the view
    // model to clear it.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = {
                viewModel.onEvent(XBNCustomAwardsListEvent.OnDismissAlert)
            }
        )
    }

    // The delete prompt's buttons come from prompt.actions. Its dismissal sends the same
    // OnDismissAlert event as the error alert.
    state.deleteListAlert?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context),
            message = prompt.message.asString(context),
            actions = prompt.actions,
            onDismiss = {
                viewModel.onEvent(XBNCustomAwardsListEvent.OnDismissAlert)
            }
        )
    }
}
