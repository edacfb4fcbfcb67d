package com.fenlerel.connections_presentation.connections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.layout.PaddingValues
import com.fenlerel.connections_domain.model.ConnectionsServiceType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * The view model defaults to hiltViewModel() and comes before the required parameters, so callers
 * pass the rest by name.
 */
@Composable
fun ConnectionsScreen(
    viewModel: ConnectionsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onShowProfile: (String) -> Unit
) {
    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val sizing = LocalFontSizes.current
    val context = LocalContext.current

    val state = viewModel.state

    val searchFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The typed text lives here and survives configuration changes. It reaches the view model only
    // when the keyboard's Done action fires, but the AREAX branch below reads this local value, so
    // clearing the field switches back to the following and followers view at once.
    var searchText by rememberSaveable { mutableStateOf("") }

    // Keying on a constant starts this collector once for the life of the composition, and
    // recomposition does not restart it. Only Navigate events are forwarded; any other UIEvent is
    // dropped.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            if (it is UIEvent.Navigate) {
                onNavigate(it)
            }
        }
    }

    LaunchedEffect(key1 = true) {
        // Every emitted value is turned into a string and handed to onShowProfile as the profile
        // argument.
        viewModel.connectionsUiEvent.collect {
            onShowProfile(it.toString())
        }
    }

    // The paging flow stays collected whichever tab is selected, so search results are kept while
    // the user switches tabs.
    val searchResponses = viewModel.searchResults.collectAsLazyPagingItems()
    // This is true only on the AREAX tab, when the append state is NotLoading with its end reached
    // and the search text is not blank. It drives the search bar's loading bar and also keeps the
    // results branch at the AREAX case even when no items have arrived.
    val paginationLoading = if (state.currentServiceType == ConnectionsServiceType.AREAX) {
        val prependLoadState = searchResponses.loadState.append
        if (prependLoadState is LoadState.NotLoading) {
            prependLoadState.endOfPaginationReached && searchText.isNotBlank()
        } else false
    } else false

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only bottom padding is applied here. The top inset is added inside the header item so
        // that the header scrolls with the list, and the gradient box below covers the inset area.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(colors.primaryBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(
                bottom = paddingValues.calculateBottomPadding(),
            )
        ) {
            item(contentType = "header") {
                // With visible fixed to true, the enter animation plays once when the header first
                // enters composition. It slides in from 40 pixels above and fades in from an alpha
                // of 0.3.
                AnimatedVisibility(
                    visible = true,
                    enter = slideInVertically(
                        initialOffsetY = { -40 }
                    ) + fadeIn(
                        initialAlpha = 0.3f
                    ),
                ) {
                    // The header is 100dp plus the top inset; with a 24dp inset it is 124dp tall.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(100.dp + paddingValues.calculateTopPadding())
                            .background(colors.primaryBackgroundColor)
                    ) {
                        Row(
                            Modifier
                                .fillMaxSize()
                                .padding(top = paddingValues.calculateTopPadding() + spacing.spaceSmall)
                                .padding(horizontal = spacing.spaceMedium),
                            horizontalArrangement = Arrangement.spacedBy(spacing.spaceSmall),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AreaXSearchBar(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(searchFocusRequester),
                                showLoadingBar = paginationLoading,
                                value = searchText,
                                onValueChange = { searchText = it },
                                onClear = { searchText = "" },
                                placeholder = "search connections",
                                onKeyboardDone = {
                                    viewModel.updateSearchText(it)
                                    searchFocusRequester.freeFocus()
                                },
                                focusRequester = searchFocusRequester,
                                keyboardController = keyboardController
                            )
                        }
                    }
                }
            }

            // Service tabs, only shown when more than one connection type is available
            if (state.connectionTypes.size > 1) {
                // The fixed key keeps the tab bar's identity stable as the items below it change.
                item(key = "top_nav_bar") {
                    TopNavigation(
                        connectionTypes = state.connectionTypes,
                        currentServiceType = state.currentServiceType,
                        onServiceClick = {
                            viewModel.onEvent(ConnectionsEvent.OnServiceTypeChanged(it))
                        },
                        onSettingsClick = {
                            viewModel.onEvent(ConnectionsEvent.OnShowSettingsClick)
                        }
                    )
                }
            }

            // Service types without a case here show only the header and tabs.
            when (state.currentServiceType) {
                ConnectionsServiceType.XBN -> {
                    if (state.isLoggedIntoXbn) {
                        // The list is shown when either the online or the offline group has
                        // entries. The loading and empty placeholders appear only when both are
                        // empty.
                        if (state.onlineXbnFriends.isEmpty() && state.offlineXbnFriends.isEmpty()) {
                            if (state.isLoadingPsn) {
                                item {
                                    XboxLiveLoadingPlaceholder()
                                }
                            } else {
                                item {
                                    XboxLiveEmptyPlaceholder(
                                        searchText = searchText,
                                        onSearchChange = {
                                            searchText = it
                                        }
                                    )
                                }
                            }
                        } else {
                            if (state.onlineXbnFriends.isNotEmpty()) {
                                item {
                                    XboxLiveOnlineHeader(state)
                                }
                                // Item keys must be unique across the whole LazyColumn, and
                                // Compose throws on a duplicate. The online and offline lists are
                                // both keyed by friend id, so one id must not appear in both.
                                items(
                                    state.onlineXbnFriends.size,
                                    key = { state.onlineXbnFriends[it].id }
                                ) { index ->
                                    XboxLiveOnlineItem(
                                        state = state,
                                        index = index,
                                        context = context,
                                        model = viewModel
                                    )
                                }
                            }
                            if (state.offlineXbnFriends.isNotEmpty()) {
                                item {
                                    XboxLiveOfflineHeader(state)
                                }
                                items(
                                    state.offlineXbnFriends.size,
                                    key = { state.offlineXbnFriends[it].id }
                                ) { index ->
                                    XboxLiveOfflineItem(
                                        state = state,
                                        index = index,
                                        context = context,
                                        model = viewModel
                                    )
                                }
                            }
                        }
                    } else {
                        item(key = "xbn_login") {
                            XboxLiveAuthPlaceholder(viewModel)
                        }
                    }
                }

                ConnectionsServiceType.STEAM -> {
                    if (state.isLoggedIntoSteam) {
                        // A non-empty list takes priority over the loading flag, so existing
                        // friends stay visible while a reload runs.
                        if (state.steamFriends.isNotEmpty()) {
                            items(
                                state.steamFriends.size,
                                key = { state.steamFriends[it].id }
                            ) { index ->
                                SteamItem(
                                    state = state,
                                    index = index
                                )
                            }
                        } else if (state.isLoadingSteam) {
                            item {
                                SteamLoadingPlaceholder()
                            }
                        } else {
                            item {
                                SteamEmptyPlaceholder(
                                    searchText = searchText,
                                    onSearchChange = {
                                        searchText = it
                                    }
                                )
                            }
                        }
                    } else {
                        item(key = "steam_login") {
                            SteamAuthPlaceholder(viewModel)
                        }
                    }
                }

                ConnectionsServiceType.PSN -> {
                    if (state.isLoggedIntoPsn) {
                        // This follows the same rules as the XBN case: placeholders appear only
                        // when both groups are empty, and each group gets its header only when it
                        // has entries.
                        if (state.onlinePsnFriends.isEmpty() && state.offlinePsnFriends.isEmpty()) {
                            if (state.isLoadingPsn) {
                                item {
                                    PlayStationNetworkLoadingPlaceholder()
                                }
                            } else {
                                item {
                                    PlayStationNetworkEmptyPlaceholder(
                                        searchText = searchText,
                                        onSearchChange = {
                                            searchText = it
                                        }
                                    )
                                }
                            }
                        } else {
                            if (state.onlinePsnFriends.isNotEmpty()) {
                                item {
                                    PlayStationNetworkOnlineHeader(state)
                                }
                                items(
                                    state.onlinePsnFriends.size,
                                    key = { state.onlinePsnFriends[it].id }
                                ) { index ->
                                    PlayStationNetworkOnlineItem(
                                        state = state,
                                        index = index,
                                        context = context,
                                        model = viewModel
                                    )
                                }
                            }
                            if (state.offlinePsnFriends.isNotEmpty()) {
                                item {
                                    PlayStationNetworkOfflineHeader(state)
                                }
                                items(
                                    state.offlinePsnFriends.size,
                                    key = { state.offlinePsnFriends[it].id }
                                ) { index ->
                                    PlayStationNetworkOfflineItem(
                                        state = state,
                                        index = index,
                                        context = context,
                                        model = viewModel
                                    )
                                }
                            }
                        }
                    } else {
                        item(key = "psn_login") {
                            PlayStationNetworkAuthPlaceholder(viewModel)
                        }
                    }
                }

                ConnectionsServiceType.AREAX -> {
                    // A blank query shows the following and followers sections. Any other query
                    // shows paged search results.
                    if (searchText.isNotBlank()) {
                        // The placeholder appears only when there are no items and
                        // paginationLoading is false.
                        if (searchResponses.itemCount > 0 || paginationLoading) {
                            // These items have no key, so they are tracked by position. Indexing
                            // searchResponses registers access with the paging source, which is
                            // what loads further pages, and the entry may be null while it is
                            // still a placeholder.
                            items(searchResponses.itemCount) { index ->
                                SearchResultItem(
                                    item = searchResponses[index],
                                    index = index,
                                    onScrollEnd = {
                                        viewModel.onEvent(
                                            ConnectionsEvent.OnSearchScrolledToEnd(
                                                searchResponses[index]
                                            )
                                        )
                                    },
                                    onClick = {
                                        viewModel.onEvent(
                                            ConnectionsEvent.OnSearchResultItemClicked(
                                                searchResponses[index]
                                            )
                                        )
                                    }
                                )
                            }
                        } else {
                            item {
                                SearchResultsPlaceholder()
                            }
                        }
                    } else {
                        item {
                            FollowingHeader(viewModel)
                        }

                        // A collapsed section shows only its header. When expanded, the list takes
                        // priority over the loading placeholder, and the empty placeholder is the
                        // fallback.
                        if (state.following.isNotEmpty() && state.isFollowingExpanded) {
                            // The size check stops the key lambda from indexing past the end of
                            // the list when the index is beyond its current size.
                            items(state.following.size, key = {
                                if (state.following.size > it) {
                                    state.following[it].id
                                } else {
                                    ""
                                }
                            }) { index ->
                                FollowingItem(
                                    state = state,
                                    index = index,
                                    model = viewModel
                                )
                            }
                        } else if (state.isLoadingFollowing && state.isFollowingExpanded) {
                            item {
                                FollowingLoadingPlaceholder()
                            }
                        } else if (state.isFollowingExpanded) {
                            item {
                                FollowingEmptyPlaceholder()
                            }
                        }

                        // The followers section is built independently of the following section,
                        // so both can be expanded at the same time.
                        item {
                            FollowersHeader(viewModel)
                        }
                        if (state.followers.isNotEmpty() && state.isFollowersExpanded) {
                            items(state.followers.size, key = {
                                if (state.followers.size > it) {
                                    state.followers[it].id
                                } else {
                                    ""
                                }
                            }) { index ->
                                FollowerItem(
                                    state = state,
                                    index = index,
                                    model = viewModel
                                )
                            }
                        } else if (state.isLoadingFollowers && state.isFollowersExpanded) {
                            item {
                                FollowersLoadingPlaceholder()
                            }
                        } else if (state.isFollowersExpanded && !state.isLoadingFollowing) {
                            item {
                                FollowersEmptyPlaceholder()
                            }
                        }

                        // The footer is always the last item in the AREAX view, after both
                        // sections.
                        item {
                            AreaXFooter(viewModel)
                        }
                    }
                }

                else -> {

                }
            }
        }
        // Drawn after the LazyColumn in the same Box, this sits on top of the list. It fades from
        // the background colour to transparent over the top inset plus 10dp, so content scrolling
        // under the status area blends out.
        Box(
            Modifier
                .fillMaxWidth()
                .height(paddingValues.calculateTopPadding() + 10.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(colors.primaryBackgroundColor.value),
                            Color.Transparent,
                        )
                    )
                )
        )
    }

    // The loading screen is emitted after the main Box, so it is drawn over the list while
    // state.isLoading is set.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert remains shown until the view model clears errorAlert in response to
    // OnDismissAlert. Its title and message are resolved against the current context.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(ConnectionsEvent.OnDismissAlert)
            }
        )
    }
}
