/*
 * Draws a custom game list screen from XBNCustomGamesListViewModel: an empty state or a scrolling
 * list (optional description, search field, game rows), with a header, a loading overlay, one
 * bottom sheet and alerts drawn over it. Data comes down from viewModel.state and the collected
 * searchText and games flows. User input goes back through onEvent, onSearchTextChange and
 * sortFilterResult. One-off navigation arrives on viewModel.uiEvent and is forwarded to the
 * callbacks. Two saveable flags decide whether the shared sheet shows sort/filter or extra
 * options.
 */
package com.fenlerel.xbox_network_presentation.custom.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.game.XBNGameRow

@Composable
fun XBNCustomGamesListScreen(
    viewModel: XBNCustomGamesListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (route: Any) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (listId: String) -> Unit,
    onCreateCustomList: (filter: String) -> Unit,
) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open sheet open across configuration changes. If both flags are
    // true, the sort/filter content wins below.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    // collectAsState recomposes the screen on each emission, so typing and list filtering show up
    // at once.
    val searchQuery by viewModel.searchText.collectAsState()
    val games by viewModel.games.collectAsState()

    // The gradient drives the fadingEdge on the list so rows fade under the header; it is rebuilt
    // from the current padding and configuration on each recomposition.
    val brush = Brush.listGradient(
        spacing = spacing,
        paddingValues = paddingValues,
        dimens = dimens,
        false,
        LocalConfiguration.current,
        false
    )

    // The constant key starts collection once when the screen enters composition and does not
    // restart it on recomposition. Collection is cancelled when the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is XBNCustomGamesUiEvent.Navigate -> {
                    onNavigate(event.route)
                }
                is XBNCustomGamesUiEvent.NavigateUp -> {
                    onNavigateUp()
                }
                is XBNCustomGamesUiEvent.CreateCustomList -> {
                    onCreateCustomList(event.filter)
                }
            }
        }
    }

    // The empty state replaces the whole list, search field included. Its button sends the same
    // ADD_TO_LIST action as the header button would.
    if (state.isEmptyList) {
        EmptyState(
            title = state.emptyState.title.asString(context),
            message = state.emptyState.message.asString(context),
            buttonTitle = state.emptyState.buttonTitle?.asString(context),
            color = Color.XBNLight,
            onClick = {
                viewModel.onEvent(XBNCustomGamesListEvent.OnActionSelected(action = ListActionType.ADD_TO_LIST))
            }
        )
    } else {
        // The top content padding is outer top + header height + 10dp, so the first item starts
        // below the ListHeader drawn over the list. For example, a 24dp inset and a 56dp header
        // give 90dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush = brush),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {

            // A description that is empty or only whitespace adds no item at all, so the search
            // field becomes the first row.
            if (state.description.isNotBlank()) {
                // Fixed string keys keep the description and search items distinct from game ids
                // in the list's key space.
                item(key = "list_description") {
                    Text(
                        text = state.description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, end = 30.dp),
                        color = LocalAreaXColors.current.secondaryTextColor,
                        fontSize = 13.sp,
                        lineHeight = 17.sp
                    )
                }
            }

            // The typed text, the search action and the clear button all go through
            // onSearchTextChange; clearing simply passes an empty query.
            item(key = "search") {
                SearchField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalDimens.current.searchBarHeight)
                        .padding(
                            start = 15.dp,
                            end = 15.dp
                        ),
                    query = searchQuery,
                    placeholder = stringResource(R.string.enter_search_term),
                    onSearch = viewModel::onSearchTextChange,
                    onQueryChange = {
                        viewModel.onSearchTextChange(it)
                    },
                    onClear = {
                        viewModel.onSearchTextChange(text = "")
                    }
                )
            }

            // Rows are keyed by game id so scroll position and row state follow a game when
            // filtering reorders the list. LazyColumn throws if two games share an id.
            items(
                count = games.size,
                key = { index -> games[index].id }
            ) { index ->
                val item = games[index]
                // A missing userProgress falls back through orZero for both gamerscore and
                // progress. hasEmerald is true whenever an emerald object exists. is360Game picks
                // between the two cover placeholders.
                XBNGameRow(
                    imageUrl = item.imageUrl,
                    name = item.name,
                    gamerscore = item.userProgress?.currentGamerScore.orZero().toLong(),
                    hasEmerald = item.emerald != null,
                    progress = item.userProgress?.progress.orZero(),
                    placeholder = if (item.is360Game()) com.fenlerel.core_ui.R.drawable.no_cover_placeholder else com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                    onClick = {
                        viewModel.onEvent(XBNCustomGamesListEvent.OnGameSelected(game = item))
                    }
                )
            }
        }
    }

    // The header is composed after the list so it draws on top of it. A null iconResId is passed
    // as -1.
    ListHeader(
        title = state.name,
        iconResId = state.iconResId ?: -1,
        iconUrl = state.iconUrl,
        subtitle = state.subtitle.asString(context),
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { action ->
            when (action) {
                // FILTER and EXTRAS only toggle local sheet state. Every other header action is
                // handled by the view model.
                ListActionType.FILTER -> isSortFilterSheetOpen = true
                ListActionType.EXTRAS -> isOptionsSheetOpen = true
                else -> viewModel.onEvent(XBNCustomGamesListEvent.OnActionSelected(action = action))
            }
        }
    )

    // The loading overlay comes after the header in composition, so it covers both the list and
    // the header.
    if (state.isLoading) {
        LoadingScreen()
    }

    if (isSortFilterSheetOpen || isOptionsSheetOpen) {
        // The sort/filter view model is obtained only while a sheet is open. The !! asserts make
        // the screen crash if there is no ViewModelStoreOwner or the context has no Activity.
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )

        // Dismissing by swipe or by tapping outside closes whichever sheet was open by clearing
        // both flags.
        ModalBottomSheet(
            onDismissRequest = {
                // Discard sort/filter changes that were not applied
                if (isSortFilterSheetOpen) {
                    // The sheet view model is reset from the list's current sort/filter content,
                    // so changes made but not applied are discarded.
                    sortFilterViewModel.reset(content = viewModel.sortFilterContent())
                }

                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Sort/filter is checked first, so it takes precedence if both flags are true.
            if (isSortFilterSheetOpen) {
                // onResult closes the sheet before handing the result to the list view model, so
                // no dismiss-time reset happens on an applied result.
                SortFilterScreen(
                    viewModel = sortFilterViewModel,
                    paddingValues = paddingValues,
                    onResult = { result ->
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(result = result)
                    }, onShowProWalkthrough = onShowProWalkthrough
                )
            } else if (isOptionsSheetOpen) {
                // Each option is tagged with its action's value, which onSelect maps back through
                // ListActionType.type. DELETE gets a list-specific title instead of the action's
                // own.
                ActionSheet(
                    paddingValues = paddingValues,
                    options = state.extraActions.map { action ->
                        ActionSheetItem(
                            tag = action.value,
                            title = when (action) {
                                ListActionType.DELETE -> stringResource(R.string.delete_list)
                                else -> stringResource(action.title)
                            },
                            icon = action.iconResId,
                            type = action.actionSheetType
                        )
                    },
                    onSelect = {
                        isOptionsSheetOpen = false
                        ListActionType.type(it)?.let { type ->
                            when (type) {
                                // CUSTOMIZE leaves this screen through the callback with the
                                // current listId. Tags that ListActionType.type cannot map do
                                // nothing except close the sheet.
                                ListActionType.CUSTOMIZE -> onCustomiseList(viewModel.listId)
                                else -> viewModel.onEvent(
                                    XBNCustomGamesListEvent.OnActionSelected(
                                        action = type
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    // The error alert stays up while state.errorAlert is non-null. Dismissing it sends
    // OnDismissAlert so the view model can clear it.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
        ) {
            viewModel.onEvent(XBNCustomGamesListEvent.OnDismissAlert)
        }
    }

    // The delete confirmation shows the prompt's own actions. Dismissing it sends the same
    // OnDismissAlert event as the error alert.
    state.deleteListAlert?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context),
            message = prompt.message.asString(context),
            actions = prompt.actions,
            onDismiss = {
                viewModel.onEvent(XBNCustomGamesListEvent.OnDismissAlert)
            }
        )
    }
}
