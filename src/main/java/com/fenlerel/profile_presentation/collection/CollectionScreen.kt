/*
 * Renders the user's game collection as a staggered grid of covers beneath a header and search
 * field, and opens either a sort-filter sheet or an extra-actions sheet on request. Data flows one
 * way: the view model supplies state, the item list and the search text, and the screen reports
 * taps, header actions, search edits and sheet results back through onEvent, onAction,
 * onSearchTextChange and sortFilterResult. Navigation is the one event taken from the view model's
 * uiEvent stream and passed to onNavigate. Which sheet is open is tracked by two saveable flags
 * local to the composable. The loading overlay, error alert and sheets are emitted after the main
 * Box so they draw above it.
 */
package com.fenlerel.profile_presentation.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

/**
 * Entry composable for the collection tab; paddingValues carries the outer scaffold insets, which
 * are folded into the grid padding, the header's top offset and both sheets.
 */
@Composable
fun CollectionScreen(
    viewModel: CollectionViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    // Initialize Screen
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so collection starts once when the screen enters
        // composition and stays suspended until it leaves; any event other than Navigate is
        // dropped.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> {}
            }
        }
    }

    // Get Values
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val state = viewModel.state
    // Horizontal inset applied only to the search field; the header and grid are not affected by
    // it.
    val outerPadding = 15.dp

    // Focus Elements
    val requester = remember { FocusRequester() }
    // The controller can be null when no software keyboard is available, which is why the search
    // callbacks call it with ?.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Search Elements
    val searchText by viewModel.searchText.collectAsState()

    // Data
    val games by viewModel.items.collectAsState()
    val sortFilterSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // rememberSaveable keeps an open sheet open across configuration changes, while the sheet
    // states themselves are only remembered.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    val extraActionsSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    var isExtraOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    // The grid and the header column share this Box, and the column comes second so it draws over
    // the top of the scrolling grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {

        // Game List
        if (games.isNotEmpty()) {
            // The gradient feeds fadingEdge so covers fade out as they scroll under the header and
            // search bar; includeSearch accounts for the extra search row.
            val gradient = Brush.listGradient(
                spacing = spacing,
                paddingValues = paddingValues,
                dimens = dimens,
                includeSearch = true,
                config = LocalConfiguration.current
            )
            val listState = rememberLazyStaggeredGridState()
            // Top padding starts the first row below the overlaid header, e.g. a 24dp inset plus a
            // 56dp header plus a 48dp search bar gives 128dp; bottom adds 10dp beyond the scaffold
            // inset.
            val listPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + dimens.searchBarHeight,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            )

            // Column count comes from state, so the view model decides the layout width of each
            // cover.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(state.numberOfColumns),
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(gradient),
                state = listState,
                contentPadding = listPadding
            ) {
                // Items are keyed by the collected entry's id so the grid keeps item identity
                // across filtering and reordering; these keys must be unique or the lazy grid
                // throws, while the cover URL and selection events use the nested game's id
                // instead.
                items(count = games.size, key = { games[it].id }) { index ->
                    val collectedGame = games[index]
                    CollectedGameGridItem(
                        imageUrl = viewModel.gameCoverUrl(collectedGame.game.id),
                        canDelete = state.isDeleting,
                        onClick = {
                            if (state.isDeleting) {
                                // In delete mode a tap marks the game for deletion instead of
                                // opening it, and canDelete mirrors the same flag on the item.
                                viewModel.onEvent(CollectionEvent.OnDeleteGameSelected(collectedGame.game))
                            } else {
                                // Outside delete mode, tapping a cover reports OnGameSelected with
                                // the nested game object.
                                viewModel.onEvent(CollectionEvent.OnGameSelected(collectedGame.game))
                            }
                        }
                    )
                }
            }
        } else if (!state.isLoading) {
            // Empty state when there are no games and nothing is loading
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                title = state.emptyStateTitle.asString(context),
                message = state.emptyStateMessage.asString(context),
                buttonTitle = if (state.displayEmptyStateButton) stringResource(R.string.add_games) else null,
                onClick = {
                    viewModel.onAction(ListActionType.ADD, context)
                }
            )
        }

        // Header
        val headerTitle = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // The count is styled with the primary text colour and a semibold weight, so it
                // stands out from the label after it.
                append("${state.count}")
            }

            append(" " )

            withStyle(
                SpanStyle(
                    color = colors.secondaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            ) {
                // Only a count of exactly 1 gets the singular label; 0 and every larger count use
                // the plural.
                if (state.count == 1) {
                    append(stringResource(R.string.game))
                } else {
                    append(stringResource(R.string.games))
                }
            }
        }
        // The header and search field are stacked at the top of the Box and fill its width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets the scaffold's top inset directly, matching the inset already added
            // to the grid's top padding.
            ListHeader(
                titleAnnotated = headerTitle,
                iconResId = state.platform.logoFlat,
                subtitle = "",
                actions = state.actions,
                topPadding = paddingValues.calculateTopPadding(),
                onButtonClick = { actionType ->
                    when (actionType) {
                        // FILTER and EXTRAS only flip the local sheet flags; every other action
                        // type goes to the view model with the context.
                        ListActionType.FILTER -> {
                            isSortFilterSheetOpen = true
                        }
                        ListActionType.EXTRAS -> {
                            isExtraOptionsSheetOpen = true
                        }
                        else -> viewModel.onAction(actionType, context)
                    }
                }
            )
            // Search
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.searchBarHeight)
                    .padding(start = outerPadding, end = outerPadding)
                    .focusRequester(requester),
                query = searchText,
                placeholder = stringResource(R.string.enter_search_term),
                onQueryChange = viewModel::onSearchTextChange,
                onSearch = { text ->
                    keyboardController?.hide()
                    viewModel.onSearchTextChange(text)
                },
                onClear = {
                    keyboardController?.show()
                    viewModel.onSearchTextChange("")
                }
            )
        }
    }

    // The loading overlay sits outside the Box, so it covers the whole screen, including a grid
    // that is still showing earlier items.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Error Alert
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(CollectionEvent.OnDismissAlert)
            }
        )
    }

    // Sort Filter Sheet
    if (isSortFilterSheetOpen) {
        // Sheet content is rebuilt from the view model on each recomposition while the sheet is
        // open and handed to the sort-filter view model factory.
        val content = viewModel.sortFilterContent()
        // Both !! operators throw if no view model store owner is present or the context does not
        // resolve to an activity, so this sheet needs an activity-hosted composition.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
        val activity = context.getActivity()!!
        // The sort view model is created against the given store owner and activity, so it can
        // outlive a single opening of the sheet.
        val sortViewModel = sortFilterViewModel(
            content = content,
            storeOwner = viewModelStoreOwner,
            activity = activity
        )
        // Dismissing without a result closes the sheet and resets the sort view model with the
        // collection's current content, so the next opening starts from that content.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sortFilterSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // A result closes the sheet first, then hands the result to the collection view model.
            SortFilterScreen(
                viewModel = sortViewModel,
                paddingValues = paddingValues,
                onResult = { result ->
                    isSortFilterSheetOpen = false
                    viewModel.sortFilterResult(result)
                },
                onShowProWalkthrough = onShowProWalkthrough
            )
        }
    } else if (isExtraOptionsSheetOpen) {
        // Because this is an else-if, only one sheet is shown at a time; if both flags were set,
        // the sort-filter sheet takes precedence.
        ModalBottomSheet(
            onDismissRequest = {
                isExtraOptionsSheetOpen = false
            },
            sheetState = extraActionsSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Each extra action becomes a sheet item whose tag is the action's value, which is
            // what onSelect receives back.
            ActionSheet(
                options = state.extraActions.map { action ->
                    ActionSheetItem(
                        tag = action.value,
                        title = stringResource(action.title),
                        icon = action.iconResId,
                        type = action.actionSheetType
                    )
                },
                paddingValues = paddingValues,
                onSelect = { action ->
                    isExtraOptionsSheetOpen = false
                    val listAction = ListActionType.type(action)
                    if (listAction != null) {
                        // ListActionType.type maps the tag back to an action; a null result is
                        // ignored, but the sheet has already been closed either way.
                        viewModel.onAction(listAction, context)
                    }
                }
            )
        }
    }
}
