/*
 * Renders a screen of PlayStation games with trophy progress. Logged-in users get a
 * pull-to-refresh list with a search field, and users who are not logged in get a login status
 * prompt instead. The view model provides `state`, `headerState` and the `searchText`, `games` and
 * `isRefreshing()` flows. User actions go back to it through `onEvent` and `onSearchTextChange`,
 * while its one-off `uiEvent` stream is turned into navigation callbacks. Four saveable flags
 * decide which content a single modal bottom sheet shows (sort/filter, options, tagging, add to
 * custom list). The sheet stays composed while any flag is true, and dismissing it clears all
 * four.
 */
package com.fenlerel.playstation_network_presentation.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.areax_user_domain.model.list.UserPsnListType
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
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatus
import com.fenlerel.playstation_network_presentation.components.PSNUserGamesHeader
import com.fenlerel.playstation_network_presentation.custom.list_select.CustomPsnListSelectScreen
import com.fenlerel.playstation_network_presentation.custom.list_select.customPsnListSelectViewModel
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType

/**
 * The screen has two layouts. In friend mode, filter and options come from an in-list profile
 * header. Otherwise a pinned `ListHeader` above the list offers filter and customise actions.
 */
@Composable
fun PSNGamesScreen(
    viewModel: PSNGamesViewModel,
    paddingValues: PaddingValues,
    onNavigate: (route: Any) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (filter: String) -> Unit,
    onCreateCustomList: (filter: String) -> Unit
) {
    // The `true` key starts this collector once when the screen enters composition and keeps it
    // across recompositions. Collection ends only when the screen leaves composition, so no events
    // are consumed while it is off screen.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is PSNGamesUiEvent.Navigate -> onNavigate(event.route)
                is PSNGamesUiEvent.CreateCustomList -> onCreateCustomList(event.filter)
            }
        }
    }
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // These are read as plain properties, while search text, games and refresh status are
    // collected from flows below.
    val state = viewModel.state
    val headerState = viewModel.headerState

    // The sheet skips the half-open state and always opens fully. This one state object is shared
    // by every content the sheet can show.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The flags are saved with `rememberSaveable`, so an open sheet is restored after
    // configuration changes.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isTagSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isAddToListOpen by rememberSaveable { mutableStateOf(false) }
    val searchQuery by viewModel.searchText.collectAsState()
    val games by viewModel.games.collectAsState()
    val isRefreshing by viewModel.isRefreshing().collectAsState()

    // The brush shapes the fading edge of the list. Friend mode has no pinned header, so only the
    // status and nav bar areas fade. Otherwise the list gradient also takes the header dimensions
    // into account.
    val brush = if (state.isFriend) {
        Brush.statusAndNavGradient(paddingValues, LocalConfiguration.current)
    } else {
        Brush.listGradient(
            spacing = spacing,
            paddingValues = paddingValues,
            dimens = dimens,
            false,
            LocalConfiguration.current,
            false
        )
    }

    if (state.isLoggedIn) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.onEvent(PSNGamesEvent.OnRefresh) },
            modifier = Modifier.fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(brush),
                contentPadding = PaddingValues(
                    top = (if (state.isFriend) {
                        paddingValues.calculateTopPadding()
                    } else {
                        paddingValues.calculateTopPadding() + dimens.listHeaderHeight
                    }) + 10.dp,
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // The profile header is the only entry point for filter and options in friend
                // mode, because the `ListHeader` below is skipped then.
                if (state.isFriend) {
                    item(key = "header") {
                        PSNUserGamesHeader(
                            avatarUrl = headerState.avatarUrl,
                            username = headerState.username,
                            totals = headerState.totals,
                            isLoading = state.isLoading,
                            onFilter = { isSortFilterSheetOpen = true },
                            onOptions = { isOptionsSheetOpen = true }
                        )
                    }
                }
                // Typing and submitting both send the full text, and clearing sends an empty
                // string. Any filtering happens in the view model, which updates `games`.
                item(key = "search") {
                    SearchField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimens.searchBarHeight)
                            .padding(start = 15.dp, end = 15.dp),
                        query = searchQuery,
                        placeholder = stringResource(R.string.enter_search_term),
                        onQueryChange = { viewModel.onSearchTextChange(it) },
                        onSearch = { viewModel.onSearchTextChange(it) },
                        onClear = { viewModel.onSearchTextChange("") },
                    )
                }
                // Items are keyed by game id, which keeps rows stable while the list is refreshed
                // or filtered. Compose requires each key to be unique, so two games with the same
                // id would throw.
                items(
                    count = games.size,
                    key = { index -> games[index].id }
                ) { index ->
                    val game = games[index]
                    // A missing icon URL becomes an empty string, so the row falls back to the
                    // placeholder. The placeholder shape follows the platform's
                    // `horizontalPlaceholderImage` flag.
                    PSNGameRow(
                        name = game.sanitizedName,
                        imageUrl = game.iconUrl ?: "",
                        placeholder = if (game.platform.horizontalPlaceholderImage) com.fenlerel.core_ui.R.drawable.no_cover_horizontal_placeholder else com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                        bronze = game.userProgress.bronze,
                        silver = game.userProgress.silver,
                        gold = game.userProgress.gold,
                        platinum = game.userProgress.platinum,
                        progress = game.userProgress.progress,
                        onClick = { viewModel.onEvent(PSNGamesEvent.OnGameSelected(game)) }
                    )
                }
            }
        }
    } else {
        PSNLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
            onClick = { viewModel.onEvent(PSNGamesEvent.OnLogin) }
        )
    }

    // This is composed after the list, so it draws on top of it at the inset offset. Only FILTER
    // and CUSTOMIZE are handled here; any other action type is ignored.
    if (!state.isFriend) {
        ListHeader(
            title = stringResource(R.string.trophies),
            iconResId = com.fenlerel.psn_domain.R.drawable.ic_psn_trophy_color,
            subtitle = state.subtitle.asString(context),
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = { type: ListActionType ->
                when (type) {
                    ListActionType.FILTER -> isSortFilterSheetOpen = true
                    // The list to customise is always identified by the games list id.
                    ListActionType.CUSTOMIZE -> onCustomiseList(UserPsnListType.GAMES.listId)
                    else -> {}
                }
            }
        )
    }

    // This comes after the list and header, so it covers them. The bottom sheet and error alert,
    // composed later, can still appear above it.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The extras view model is built from the current sort/filter content whenever any sheet flag
    // is set, even for contents that do not use it. `checkNotNull` throws `IllegalStateException`
    // if there is no view model store owner or no activity.
    if (isSortFilterSheetOpen || isOptionsSheetOpen || isTagSheetOpen || isAddToListOpen) {
        val content = viewModel.sortFilterContent()
        val extrasViewModel = sortFilterViewModel(
            content = content,
            storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
            activity = checkNotNull(context.getActivity())
        )
        ModalBottomSheet(
            onDismissRequest = {
                if (isSortFilterSheetOpen) {
                    // Dismissing the sort/filter sheet without applying it resets the extras view
                    // model to the currently applied content. This discards unsaved edits, so the
                    // sheet reopens with the active settings.
                    extrasViewModel.reset(viewModel.sortFilterContent())
                }
                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
                isTagSheetOpen = false
                isAddToListOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // If several flags are true, the first match in this chain wins.
            if (isSortFilterSheetOpen) {
                SortFilterScreen(
                    viewModel = extrasViewModel,
                    paddingValues = paddingValues,
                    onResult = { result ->
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(result)
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            } else if (isOptionsSheetOpen) {
                // Each option is tagged with its action value, and `onSelect` maps that id back
                // with `ListActionType.type`. An unrecognised id yields null and does nothing.
                ActionSheet(
                    options = state.extraActions.map {
                        ActionSheetItem(
                            tag = it.value,
                            title = if (it == ListActionType.TAG) {
                                // The tag action gets a friend-specific title, and all other
                                // actions use their own title resource.
                                stringResource(R.string.tag_friend)
                            } else {
                                stringResource(it.title)
                            },
                            icon = it.iconResId,
                            type = it.actionSheetType
                        )
                    },
                    paddingValues = paddingValues,
                    onSelect = { id ->
                        isOptionsSheetOpen = false

                        ListActionType.type(id)?.let { type ->
                            when (type) {
                                // The same handler clears the options flag and sets the new flag.
                                // Because of that, the sheet stays composed and just swaps its
                                // content instead of closing.
                                ListActionType.TAG -> isTagSheetOpen = true
                                ListActionType.ADD_TO_LIST -> isAddToListOpen = true
                                else -> Unit
                            }
                        }
                    },
                )
            } else if (isTagSheetOpen) {
                // The tag target comes from `state.tagItemId`, uses the PSN friend tag type and
                // has no parent, passed as an empty string.
                val tagViewModel = tagItemViewModel(
                    itemId = state.tagItemId,
                    parentId = "",
                    tagType = ListTagType.PSN_FRIEND,
                    storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                    activity = checkNotNull(context.getActivity())
                )
                TagItemScreen(
                    viewModel = tagViewModel,
                    paddingValues = paddingValues,
                    onFinish = { isTagSheetOpen = false }
                )
            } else if (isAddToListOpen) {
                // The data for the current item comes from the screen view model each time this is
                // composed.
                val customListViewModel = customPsnListSelectViewModel(
                    itemData = viewModel.customListItemData(),
                    storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                    activity = checkNotNull(context.getActivity())
                )
                // Creating a new list from here always passes an empty filter, unlike the
                // `CreateCustomList` event, which forwards `event.filter`.
                CustomPsnListSelectScreen(
                    viewModel = customListViewModel,
                    paddingValues = paddingValues,
                    onCreateNewList = {
                        onCreateCustomList("")
                    },
                    onFinished = { isAddToListOpen = false }
                )
            }
        }
    }

    // An alert shows whenever the state holds one. Dismissing it only sends `OnDismissAlert`, so
    // the alert disappears once the view model clears `errorAlert`.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNGamesEvent.OnDismissAlert) }
        )
    }
}
