/*
 * Shows a searchable, pull-to-refresh list of games for the signed-in user or for a friend, and
 * the bottom sheets that act on that list. XBNGamesViewModel drives it: one-shot events become
 * navigation callbacks, and state flows are collected into the list. Taps, refreshes and search
 * input go back to the view model through onEvent and onSearchTextChange. Four saveable flags
 * decide what one ModalBottomSheet shows, and the options sheet hands off to the tag or
 * add-to-list sheet by switching flags. When the list belongs to the user rather than a friend, a
 * ListHeader is drawn over the list.
 */
package com.fenlerel.xbox_network_presentation.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.saveable.rememberSaveable
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.extensions.statusAndNavGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectScreen
import com.fenlerel.xbox_network_presentation.custom.list_select.customXbnListSelectViewModel

/**
 * Composes the whole games screen. The caller supplies the view model, the window insets, and
 * callbacks for the pro walkthrough, navigation, list customisation and custom list creation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun XBNGamesScreen(
    viewModel: XBNGamesViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (Any) -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (String) -> Unit,
) {
    // ── Events ───────────────────────────────────────────────────────────────
    LaunchedEffect(true) {
        // Keyed on a constant, so the collector starts once when the screen enters composition and
        // is not restarted on recomposition. Only Navigate and CreateCustomList events are handled
        // here; any other event type is dropped.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is XBNGamesUiEvent.Navigate          -> onNavigate(event.route)
                is XBNGamesUiEvent.CreateCustomList  -> onCreateCustomList(event.filter)
                else                                 -> Unit
            }
        }
    }

    val localSpacing = LocalSpacing.current
    val dimens       = LocalDimens.current
    val context      = LocalContext.current
    // state and headerState are read as plain properties, while searchText, games and isRefreshing
    // below are collected as flows.
    val state        = viewModel.state
    val headerState  = viewModel.headerState

    // ── State ────────────────────────────────────────────────────────────────
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These flags are saveable so an open sheet survives configuration changes. If more than one
    // is true, the sheet shows the first in the order sort-filter, options, tag, add-to-list.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isTagSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isAddToListOpen by rememberSaveable { mutableStateOf(false) }

    val searchQuery by viewModel.searchText.collectAsState()
    val games by viewModel.games.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // ── Layout ───────────────────────────────────────────────────────────────
    // When not a friend the screen renders its own ListHeader; the top padding
    // passed to LazyColumn therefore adds the header height on top of the
    // paddingValues inset. When a friend is showing the padding is just the
    // paddingValues inset (the header is then the first list item).
    val listGradient = if (state.isFriend) {
        // For a friend the header scrolls with the list, so the fade only needs to cover the
        // system bars.
        Brush.statusAndNavGradient(paddingValues, LocalConfiguration.current)
    } else {
        // The own-user gradient comes from spacing, insets and dimens, to fit around the overlaid
        // ListHeader.
        Brush.listGradient(localSpacing, paddingValues, dimens, false, LocalConfiguration.current, false)
    }

    val contentTopPadding = if (state.isFriend) {
        paddingValues.calculateTopPadding()
    } else {
        // For example, a 24dp top inset and a 56dp listHeaderHeight give 80dp. The list adds 10dp
        // more, so the first item starts at 90dp.
        paddingValues.calculateTopPadding() + dimens.listHeaderHeight
    }

    // ── UI ───────────────────────────────────────────────────────────────────
    if (state.isLoggedIn) {
        // A pull triggers OnRefresh, and the spinner follows the collected isRefreshing flow.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh    = { viewModel.onEvent(XBNGamesEvent.OnRefresh) },
            modifier     = Modifier.fillMaxSize()
        ) {
            // Each item is given a stable key: "header", "search" or the game id. LazyColumn
            // throws on duplicate keys, so game ids must be unique and must not equal those two
            // strings.
            LazyColumn(
                modifier       = Modifier
                    .fillMaxSize()
                    .fadingEdge(listGradient),
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical   = contentTopPadding + 10.dp,
                ).let { pv ->
                    PaddingValues(
                        top    = pv.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                    )
                },
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                if (state.isFriend) {
                    item(key = "header") {
                        // The friend header's filter and options buttons only flip local sheet
                        // flags. They send nothing to the view model.
                        XBNUserGamesHeader(
                            avatarUrl   = headerState.avatarUrl,
                            username    = headerState.username,
                            earned = headerState.earned,
                            total  = headerState.total,
                            isLoading   = state.isLoading,
                            onFilter  = { isSortFilterSheetOpen = true },
                            onOptions = { isOptionsSheetOpen = true }
                        )
                    }
                }

                item(key = "search") {
                    // Typing, submitting and clearing all go through onSearchTextChange. Clearing
                    // sends an empty string.
                    SearchField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimens.searchBarHeight)
                            .padding(start = 15.dp, end = 15.dp),
                        query = searchQuery,
                        placeholder = stringResource(R.string.enter_search_term),
                        onQueryChange = { viewModel.onSearchTextChange(it) },
                        onSearch = { viewModel.onSearchTextChange(it) },
                        onClear = { viewModel.onSearchTextChange("") }
                    )
                }

                items(
                    count = games.size,
                    key   = { games[it].id },
                ) { index ->
                    val game = games[index]
                    // A game with no userProgress shows 0 gamerscore and 0 progress through
                    // orZero. The emerald badge shows only when emerald is non-null, and the
                    // placeholder shape depends on is360Game.
                    XBNGameRow(
                        name = game.name,
                        imageUrl = game.imageUrl,
                        gamerscore = game.userProgress?.currentGamerScore.orZero().toLong(),
                        hasEmerald = game.emerald != null,
                        progress   = game.userProgress?.progress.orZero(),
                        placeholder = if (game.is360Game())
                            com.fenlerel.core_ui.R.drawable.no_cover_placeholder
                        else com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                        onClick    = { viewModel.onEvent(XBNGamesEvent.OnGameSelected(game)) },
                    )
                }
            }
        }
        // This is composed after the refresh box, so it draws on top of the list while
        // state.isLoading is true.
        if (state.isLoading) {
            LoadingScreen()
        }
    } else {
        // When not logged in, the list is replaced by a status view whose button sends OnLogin.
        XBNLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
            onClick = { viewModel.onEvent(XBNGamesEvent.OnLogin) }
        )
    }

    if (!state.isFriend) {
        // This is composed after the list so it overlays it. Its topPadding is the bare inset,
        // which matches the listHeaderHeight added to contentTopPadding.
        ListHeader(
            title = stringResource(R.string.achievements),
            iconResId = com.fenlerel.xbn_domain.R.drawable.ic_gamer_score_color,
            subtitle = state.subtitle.asString(context),
            actions = state.actions,
            topPadding = paddingValues.calculateTopPadding(),
            onButtonClick = { action ->
                when (action) {
                    // Filter opens the shared bottom sheet locally. Customize navigates away with
                    // the games list id, and other actions are ignored.
                    ListActionType.FILTER -> isSortFilterSheetOpen = true
                    ListActionType.CUSTOMIZE -> onCustomiseList(UserXbnListType.GAMES.listId)
                    else -> Unit
                }
            }
        )
    }

    // An alert is shown whenever errorAlert is non-null, and dismissing it sends OnDismissAlert.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context)
        ) { viewModel.onEvent(XBNGamesEvent.OnDismissAlert) }
    }

    if (isSortFilterSheetOpen || isOptionsSheetOpen || isTagSheetOpen || isAddToListOpen) {
        // This view model is obtained whenever any sheet is open, not only the sort-filter sheet,
        // so that dismissal can reset it. The !! calls throw if no ViewModelStoreOwner or activity
        // is available.
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )
        // Dismissing the sheet clears all four flags. If the sort-filter sheet was showing, its
        // view model is first reset to the current sortFilterContent, which drops unapplied
        // changes.
        ModalBottomSheet(
            onDismissRequest = {
                if (isSortFilterSheetOpen) sortFilterViewModel.reset(viewModel.sortFilterContent())
                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
                isTagSheetOpen = false
                isAddToListOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            if (isSortFilterSheetOpen) {
                // On a result the sheet closes before the result is passed to the view model. The
                // reset in onDismissRequest does not run on this path.
                SortFilterScreen(
                    viewModel = sortFilterViewModel,
                    paddingValues = paddingValues,
                    onResult = { result ->
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(result)
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            } else if (isOptionsSheetOpen) {
                // Each extra action becomes an ActionSheetItem whose tag is the action's value.
                // TAG is given the tag_friend title instead of its own.
                val actions = state.extraActions.map { action ->
                    ActionSheetItem(
                        tag = action.value,
                        title = stringResource(
                            if (action == ListActionType.TAG) R.string.tag_friend else action.title
                        ),
                        icon = action.iconResId,
                        type = action.actionSheetType
                    )
                }
                ActionSheet(
                    paddingValues = paddingValues,
                    options = actions
                ) { optionId ->
                    isOptionsSheetOpen = false
                    // The option id is mapped back to an action type. Clearing the options flag
                    // and setting the next one in the same handler keeps the sheet open and swaps
                    // its content.
                    when (ListActionType.type(optionId)) {
                        ListActionType.TAG -> isTagSheetOpen = true
                        ListActionType.ADD_TO_LIST -> isAddToListOpen = true
                        else -> Unit
                    }
                }
            } else if (isTagSheetOpen) {
                // The item is tagged using state.tagItemId, an empty parentId and the PSN_FRIEND
                // tag type.
                val userProfileTagViewModel = tagItemViewModel(
                    itemId = state.tagItemId,
                    parentId = "",
                    tagType = ListTagType.PSN_FRIEND,
                    storeOwner = LocalViewModelStoreOwner.current!!,
                    activity = context.getActivity()!!
                )
                TagItemScreen(
                    viewModel = userProfileTagViewModel,
                    paddingValues = paddingValues,
                    onFinish = {
                        isTagSheetOpen = false
                    }
                )
            } else if (isAddToListOpen) {
                // No game is passed here; the item data comes from customListItemData on the games
                // view model.
                val customListViewModel = customXbnListSelectViewModel(
                    itemData = viewModel.customListItemData(),
                    game = null,
                    storeOwner = LocalViewModelStoreOwner.current!!,
                    activity = context.getActivity()!!
                )
                CustomXbnListSelectScreen(
                    viewModel = customListViewModel,
                    paddingValues = paddingValues,
                    onCreateNewList = { onCreateCustomList("") },
                    onFinished = {
                        isAddToListOpen = false
                    }
                )
            }
        }
    }
}
