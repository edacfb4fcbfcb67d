/*
 * Renders a platform's completed games as a staggered grid beneath a header and search field, with
 * an empty state, a loading overlay, an error alert and two bottom sheets. Data flows one way: the
 * screen reads the view model's state, searchText and items, and sends taps, search text and sheet
 * results back through onEvent, onAction, onSearchTextChange and sortFilterResult. Navigate events
 * from the view model's uiEvent flow are passed to onNavigate, and other event types are ignored.
 * The open flags for both sheets are local saveable state, and the sort/filter sheet is checked
 * first, so at most one sheet is shown at a time.
 */
package com.fenlerel.profile_presentation.completed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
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
import com.fenlerel.profile_presentation.collection.CollectedGameGridItem
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

@Composable
fun CompletedGamesScreen(
    viewModel: CompletedGamesViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    // The constant key starts the collector once, when the screen enters composition, and cancels
    // it when the screen leaves. Recomposition does not restart it, so navigation events are
    // handled by a single collector.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> {}
            }
        }
    }
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val state = viewModel.state
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchText = viewModel.searchText.collectAsState()
    // Items and search text come from flows collected as Compose state, so a new emission
    // recomposes the grid and the search field.
    val completedGames = viewModel.items.collectAsState()
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val sortFilterSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // rememberSaveable keeps each sheet's open flag across configuration changes, so an open sheet
    // is shown again after, for example, a rotation.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    val extraOptionsSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    var isExtraOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // The grid is drawn only when there are items. With no items, the empty state appears only
        // once loading has finished, so during a load with an empty list only the header and the
        // loading overlay are visible.
        if (completedGames.value.isNotEmpty()) {
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(state.numberOfColumns),
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(
                        Brush.listGradient(
                            spacing,
                            paddingValues,
                            dimens,
                            true,
                            LocalConfiguration.current
                        )
                    ),
                state = rememberLazyStaggeredGridState(),
                contentPadding = PaddingValues(
                    top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + dimens.searchBarHeight,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                )
            ) {
                // Each cell is keyed by the list entry's id, not by the wrapped game's id, so
                // cells keep their identity when search or deletion changes the list.
                items(
                    count = completedGames.value.size,
                    key = { position ->
                        completedGames.value[position].id
                    }
                ) { position ->
                    val game = completedGames.value[position]
                    // The cover URL and the selection events use the inner game. A click either
                    // marks the game for deletion or opens it, depending on whether the state is
                    // in delete mode when the click happens.
                    CollectedGameGridItem(
                        imageUrl = viewModel.gameCoverUrl(game.game.id),
                        canDelete = state.isDeleting,
                        onClick = {
                            if (state.isDeleting) {
                                viewModel.onEvent(CompletedGameEvent.OnDeleteGameSelected(game.game))
                            }
                            else {
                                viewModel.onEvent(CompletedGameEvent.OnGameSelected(game.game))
                            }
                        }
                    )
                }
            }
        }
        else if (!state.isLoading) {
            // The button title is null unless state.displayEmptyStateButton is set. The click is
            // always sent as an ADD action together with the current context.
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
        // This column is composed after the grid in the same Box, so it draws on top of the grid
        // content. The grid's fading edge is built from the same spacing, padding and dimensions.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListHeader(
                titleAnnotated = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        // The count is drawn in the primary colour at semibold weight, and the
                        // word after it in the secondary colour at normal weight.
                        append(state.count.toString())
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = colors.secondaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        // The singular word is used only when the count is exactly 1. A count of 0
                        // or more than 1 gets the plural.
                        if (state.count == 1) {
                            append(stringResource(R.string.game))
                        }
                        else {
                            append(stringResource(R.string.games))
                        }
                    }
                },
                iconResId = state.platform.logoFlat,
                subtitle = "",
                topPadding = paddingValues.calculateTopPadding(),
                actions = state.actions,
                onButtonClick = {
                    when (it) {
                        // FILTER and EXTRAS only open local sheets and never reach the view model.
                        // Every other action type is passed to onAction with the context.
                        ListActionType.FILTER -> isSortFilterSheetOpen = true
                        ListActionType.EXTRAS -> isExtraOptionsSheetOpen = true
                        else -> viewModel.onAction(it, context)
                    }
                }
            )
            // Each keystroke goes to onSearchTextChange. Submitting also hides the keyboard first.
            // Clearing sends an empty string and shows the keyboard again, so the user can keep
            // typing straight away.
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.searchBarHeight)
                    .padding(start = 15.dp, end = 15.dp)
                    .focusRequester(focusRequester),
                query = searchText.value,
                placeholder = stringResource(R.string.enter_search_term),
                onSearch = {
                    keyboardController?.hide()
                    viewModel.onSearchTextChange(it)
                },
                onQueryChange = {
                    viewModel.onSearchTextChange(it)
                },
                onClear = {
                    keyboardController?.show()
                    viewModel.onSearchTextChange("")
                }
            )
        }
    }

    // The loading screen is composed after the Box, so it draws over the grid and the header while
    // state.isLoading is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    state.errorAlert?.let {
        // The alert stays composed for as long as state.errorAlert is non-null. Dismissing it only
        // sends OnDismissAlert to the view model.
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(CompletedGameEvent.OnDismissAlert) }
        )
    }

    if (isSortFilterSheetOpen) {
        // The sort/filter view model is obtained only while the sheet is open. The non-null
        // assertions require a ViewModelStoreOwner in composition and an Activity behind the
        // context; if either is missing, an exception is thrown.
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )

        // Dismissing the sheet by swipe or outside tap closes it and resets the sort/filter view
        // model to the content the screen's view model currently reports. The empty drag handle
        // and zero insets let the sheet content manage its own padding.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortFilterViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sortFilterSheetState,
            dragHandle = {},
            contentWindowInsets = {
                WindowInsets(
                    left = 0.dp,
                    top = 0.dp,
                    right = 0.dp,
                    bottom = 0.dp
                )
            }
        ) {
            // A result closes the sheet and goes to sortFilterResult. Unlike dismissal, this path
            // does not call reset.
            SortFilterScreen(
                viewModel = sortFilterViewModel,
                paddingValues = paddingValues,
                onResult = {
                    isSortFilterSheetOpen = false
                    viewModel.sortFilterResult(it)
                },
                onShowProWalkthrough = onShowProWalkthrough
            )
        }
    }
    else if (isExtraOptionsSheetOpen) {
        // The lambda is remembered and keyed on the open flag, so a new one is made whenever the
        // flag changes. This branch is composed only while the flag is true.
        val onDismiss = remember(isExtraOptionsSheetOpen) {
            {
                isExtraOptionsSheetOpen = false
            }
        }
        ModalBottomSheet(
            contentWindowInsets = {
                WindowInsets(
                    left = 0.dp,
                    top = 0.dp,
                    right = 0.dp,
                    bottom = 0.dp
                )
            },
            dragHandle = {},
            onDismissRequest = onDismiss,
            sheetState = extraOptionsSheetState,
        ) {
            // Each extra action becomes a sheet item whose tag is the action's value. onSelect
            // receives that tag, closes the sheet, and converts the tag back with
            // ListActionType.type. If the tag has no matching type, the result is null and nothing
            // is sent to the view model.
            ActionSheet(
                options = state.extraActions.map {
                    ActionSheetItem(
                        tag = it.value,
                        title = stringResource(it.title),
                        icon = it.iconResId,
                        type = it.actionSheetType
                    )
                },
                paddingValues = paddingValues,
                onSelect = {
                    isExtraOptionsSheetOpen = false
                    ListActionType.type(it)?.let { action ->
                        viewModel.onAction(action, context)
                    }
                }
            )
        }
    }
}
