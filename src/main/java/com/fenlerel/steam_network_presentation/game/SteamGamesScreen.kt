/*
 * Renders a Steam games list for a logged-in user, or a login prompt otherwise, with a header, a
 * search bar, a sort/filter bottom sheet and an error alert. All data is read from
 * SteamGamesViewModel: a state object plus flows for the search text, the games and the refreshing
 * flag. User actions go back to the view model as SteamGamesEvent values or direct calls.
 * Navigation comes back through its uiEvent flow and is passed to the caller. The sort/filter
 * sheet takes its starting content from the view model and sends its result back to it.
 */
package com.fenlerel.steam_network_presentation.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.fenlerel.areax_user_domain.model.list.UserSteamListType
import com.fenlerel.core_domain.domain.extensions.activity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.steam_network_presentation.R
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatus

/**
 * paddingValues is applied both to the list's content padding and to the header, so the list
 * starts below the header and search bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SteamGamesScreen(
    viewModel: SteamGamesViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onCustomiseList: (String) -> Unit
) {

    // The constant key starts one collector when the screen enters composition and keeps it across
    // recompositions. Only Navigate events are forwarded; every other UIEvent is dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> Unit
            }
        }
    }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    val state = viewModel.state
    val searchText by viewModel.searchText.collectAsState()
    val games by viewModel.games.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // includeSearch = true matches the layout below, which adds the search bar's height to the
    // list's top padding. The fading edge can then line up with where the list content begins.
    val listGradient = Brush.listGradient(
        spacing = spacing,
        paddingValues = paddingValues,
        dimens = dimens,
        includeSearch = true,
        config = LocalConfiguration.current,
    )

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across configuration changes such as rotation.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }

    if (state.isLoggedIn) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.onEvent(SteamGamesEvent.OnRefresh) },
            modifier = Modifier.fillMaxSize()
        ) {

            // This local 10.dp hides the outer spacing from LocalSpacing inside this block, so
            // only the list uses it.
            val spacing = 10.dp
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(listGradient),
                // Top padding leaves room for the list header and search bar drawn above the list
                contentPadding = PaddingValues(
                    start = spacing,
                    top = paddingValues.calculateTopPadding()
                            + dimens.listHeaderHeight + spacing
                            + dimens.searchBarHeight,
                    end = spacing,
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // Items are keyed by appId, which lets rows keep their state when the list is
                // reordered or filtered. LazyColumn requires these keys to be unique, so two games
                // with the same appId would fail.
                items(
                    count = games.size,
                    key = { games[it].appId },
                ) { index ->
                    val game = games[index]
                    SteamGameRow(
                        name = game.name,
                        imageUrl = game.headerUrl,
                        onClick = { viewModel.onEvent(SteamGamesEvent.OnGameSelected(game)) },
                    )
                }
            }
        }

        // The loading indicator is added alongside the list instead of replacing it, so the list
        // stays composed while loading.
        if (state.isLoading) {
            LoadingScreen()
        }
    } else {
        // When not logged in, no list or search field is shown; tapping the status sends OnLogin.
        SteamLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
            onClick = { viewModel.onEvent(SteamGamesEvent.OnLogin) }
        )
    }

    // The header column is laid out from the top of the screen. The list's top padding is sized to
    // this column's height, so the two must change together.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListHeader(
            title = stringResource(R.string.games),
            iconResId = com.fenlerel.core_ui.R.drawable.steam_controller_color,
            subtitle = "",
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = {
                when (it) {
                    // FILTER only flips the local flag that opens the sheet below; the view model
                    // is not told.
                    ListActionType.FILTER -> {
                        isSortFilterSheetOpen = true
                    }

                    ListActionType.CUSTOMIZE -> {
                        // Passes the GAMES list id so the caller knows which list to customise.
                        onCustomiseList(UserSteamListType.GAMES.listId)
                    }

                    else -> Unit
                }
            }
        )

        if (state.isLoggedIn) {
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalDimens.current.searchBarHeight)
                    .padding(start = 15.dp, end = 15.dp),
                query = searchText,
                placeholder = stringResource(R.string.enter_search_term),
                onQueryChange = { viewModel.onSearchTextChange(it) },
                onSearch = { viewModel.onSearchTextChange(it) },
                onClear = { viewModel.onSearchTextChange("") },
            )
        }
    }

    if (isSortFilterSheetOpen) {
        // The view model is created only while the sheet is open. The !! operators throw if there
        // is no ViewModelStoreOwner or no activity behind the context.
        val sortViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.activity!!,
        )
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // onResult sets the flag to false first, so the sheet content stops composing, then
            // the result is handed to the view model.
            if (isSortFilterSheetOpen) {
                SortFilterScreen(
                    viewModel = sortViewModel,
                    paddingValues = paddingValues,
                    onResult = {
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(it)
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            }
        }
    }

    // The alert shows whenever state.errorAlert is non-null. It goes away only after
    // OnDismissAlert leads the view model to clear that value.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(SteamGamesEvent.OnDismissAlert) }
        )
    }
}
