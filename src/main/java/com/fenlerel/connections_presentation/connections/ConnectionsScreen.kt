/*
 * Renders the connections screen as one lazy list: a search header, service tabs when more than
 * one connection type exists, and content picked by state.currentServiceType, with a gradient
 * overlay, a full-screen loading view and an error alert on top. Screen data is read from the view
 * model's state, and two effects collect its event flows and forward them to the navigation and
 * profile callbacks. The search text lives in local saveable state and is shared with the header
 * and the empty-result items. On the AREAX tab, a non-blank query swaps the follow sections for
 * paged results from viewModel.searchResults.
 */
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
 * The bottom inset in paddingValues becomes the list's bottom content padding, and the top inset
 * sets the height of the overlay. onNavigate receives only Navigate events, and onShowProfile is
 * wrapped in ShowProfileEventCollector.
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
    // The context resolves the alert's title and message and is also passed into the friend rows.
    val context = LocalContext.current

    // Every branch below reads this one state object, so the tab, login flags and lists are all
    // judged from the same values.
    val state = viewModel.state

    // The requester is remembered so the search header gets the same instance across
    // recompositions instead of a new one each time.
    val searchFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the query across configuration changes. This value decides the AREAX
    // branch and the pagination flag.
    val searchQuery = rememberSaveable { mutableStateOf("") }

    // With a constant key the effect starts once when the screen enters composition and is not
    // restarted on recomposition. Collection is cancelled when the screen leaves, and events that
    // are not Navigate are dropped.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            if (it is UIEvent.Navigate) {
                onNavigate(it)
            }
        }
    }

    LaunchedEffect(key1 = true) {
        // This runs in its own coroutine, so profile events are collected alongside navigation
        // events and neither flow blocks the other.
        viewModel.connectionsUiEvent.collect(ShowProfileEventCollector(onShowProfile))
    }

    // itemCount and loadState of the paging items update as pages arrive, which triggers
    // recomposition of the branches that read them.
    val searchResponses = viewModel.searchResults.collectAsLazyPagingItems()
    // This is true only on the AREAX tab, when the append state is NotLoading with its end not yet
    // reached (more may come) and the search text is not blank. It drives the search bar's loading
    // bar and also keeps the results branch at the AREAX case while no items have arrived.
    val paginationLoading = if (state.currentServiceType == ConnectionsServiceType.AREAX) {
        val prependLoadState = searchResponses.loadState.append
        // If append is Loading or Error, the flag is false. For example, with query "ab" and
        // append NotLoading(endOfPaginationReached = false) it is true, and once the last page
        // sets endOfPaginationReached it turns false.
        if (prependLoadState is LoadState.NotLoading) {
            !prependLoadState.endOfPaginationReached && searchQuery.value.isNotBlank()
        } else false
    } else false

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only bottom padding is applied, so the first rows can scroll under the top area that the
        // gradient overlay covers. Items are spaced 10 dp apart.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(colors.primaryBackgroundColor),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(
                bottom = paddingValues.calculateBottomPadding(),
            )
        ) {
            // The header is always the first item, whatever the tab or login state.
            item(contentType = "header") {
                with(
                    SearchHeader(
                        paddingValues, spacing, colors, sizing, searchFocusRequester, paginationLoading,
                        searchQuery, viewModel, keyboardController
                    )
                ) { invoke() }
            }

            // Service tabs, only shown when more than one connection type is available
            if (state.connectionTypes.size > 1) {
                // The fixed key keeps the tab row's identity when the items after it change with
                // the tab.
                item(key = "top_nav_bar") { ServiceTabsItem(state, viewModel)(this) }
            }

            // Service types not matched here fall to the empty else branch, so only the header and
            // tabs show.
            when (state.currentServiceType) {
                ConnectionsServiceType.XBN -> {
                    if (state.isLoggedIntoXbn) {
                        // The loading and empty rows appear only when both groups are empty.
                        if (state.onlineXbnFriends.isEmpty() && state.offlineXbnFriends.isEmpty()) {
                            // Because this check runs only when both groups are empty, friends
                            // that are already loaded stay visible during a reload.
                            if (state.isLoadingXbn) {
                                item(content = ComposableSingletons.ConnectionsScreenItems.lambda_7)
                            } else {
                                // The empty item receives the query.
                                item { EmptySearchItem(searchQuery)(this) }
                            }
                        } else {
                            if (state.onlineXbnFriends.isNotEmpty()) {
                                item { OnlineXbnFriendsHeaderItem(state)(this) }
                                // Item keys must be unique across the whole LazyColumn; the online
                                // and offline lists are both keyed by friend id.
                                items(state.onlineXbnFriends.size, key = OnlineXbnFriendKey(state)) { index ->
                                    OnlineXbnFriendItem(state, context, viewModel)(this, index)
                                }
                            }
                            if (state.offlineXbnFriends.isNotEmpty()) {
                                item { OfflineHeaderItem(state)(this) }
                                items(state.offlineXbnFriends.size, key = OfflineXbnFriendKey(state)) { index ->
                                    OfflineXbnFriendItem(state, context, viewModel)(this, index)
                                }
                            }
                        }
                    } else {
                        // When not logged in, only the login item shows, whatever the lists hold.
                        item(key = "xbn_login") { XbnLoggedInStatusItem(viewModel)(this) }
                    }
                }

                ConnectionsServiceType.STEAM -> {
                    if (state.isLoggedIntoSteam) {
                        // Steam checks the list before the loading flag, so a non-empty list wins
                        // even while isLoadingSteam is true.
                        if (state.steamFriends.isNotEmpty()) {
                            items(state.steamFriends.size, key = SteamFriendKey(state)) { index ->
                                SteamFriendItem(state)(this, index)
                            }
                        } else if (state.isLoadingSteam) {
                            item(content = ComposableSingletons.ConnectionsScreenItems.lambda_8)
                        } else {
                            item { NoSteamFriendsEmptyItem(searchQuery)(this) }
                        }
                    } else {
                        item(key = "steam_login") { SteamLoginItem(viewModel)(this) }
                    }
                }

                ConnectionsServiceType.PSN -> {
                    // PSN follows the XBN structure: a single placeholder when both groups are
                    // empty, otherwise online and offline sections each with their own header.
                    if (state.isLoggedIntoPsn) {
                        if (state.onlinePsnFriends.isEmpty() && state.offlinePsnFriends.isEmpty()) {
                            if (state.isLoadingPsn) {
                                item(content = ComposableSingletons.ConnectionsScreenItems.lambda_6)
                            } else {
                                item { EmptyPsnFriendsItem(searchQuery)(this) }
                            }
                        } else {
                            if (state.onlinePsnFriends.isNotEmpty()) {
                                // The online header is emitted only when there is at least one
                                // online friend.
                                item { with(ConnectionHeaderItem(state)) { invoke() } }
                                items(state.onlinePsnFriends.size, key = PsnFriendKey(state)) { index ->
                                    with(PsnFriendItems(state, context, viewModel)) { invoke(index) }
                                }
                            }
                            if (state.offlinePsnFriends.isNotEmpty()) {
                                item { OfflineFriendsHeaderItem(state)(this) }
                                items(state.offlinePsnFriends.size, key = OfflinePsnFriendKey(state)) { index ->
                                    OfflinePsnFriendItem(state, context, viewModel)(this, index)
                                }
                            }
                        }
                    } else {
                        item(key = "psn_login") { PsnLoginItem(viewModel)(this) }
                    }
                }

                ConnectionsServiceType.AREAX -> {
                    // A query that is empty or only whitespace counts as blank and shows the
                    // following and followers sections instead of search results.
                    if (searchQuery.value.isNotBlank()) {
                        // Indexing searchResponses registers access with the paging source, which
                        // is what loads further pages.
                        // The empty state appears only when there are no items and paginationLoading
                        // is false.
                        if (searchResponses.itemCount > 0 || paginationLoading) {
                            // These rows have no key, so each row is identified by its position
                            // among the loaded results.
                            items(searchResponses.itemCount) { index ->
                                with(SearchResultItems(searchResponses, viewModel)) { invoke(index) }
                            }
                        } else {
                            item(content = ComposableSingletons.ConnectionsScreenItems.lambda_5)
                        }
                    } else {
                        // The header is emitted whether the section is expanded or not.
                        item { FollowingHeaderItem(viewModel)(this) }
                        // A collapsed section shows only its header. When expanded, the list takes
                        // priority over the loading row, and the empty state is the fallback.
                        if (state.following.isNotEmpty() && state.isFollowingExpanded) {
                            // Here the key is a lambda that builds FollowingKey(state) and calls
                            // it for each index, while the friend lists pass their key objects
                            // directly.
                            items(state.following.size, key = { FollowingKey(state)(it) }) { index ->
                                FollowingRowItem(state, viewModel)(this, index)
                            }
                        } else if (state.isLoadingFollowing && state.isFollowingExpanded) {
                            // This branch is reached only when the list is empty, loading is true
                            // and the section is expanded.
                            item(content = ComposableSingletons.ConnectionsScreenItems.lambda_1)
                        } else if (state.isFollowingExpanded) {
                            item(content = ComposableSingletons.ConnectionsScreenItems.lambda_2)
                        }

                        // The followers section is emitted after the following section regardless
                        // of that section's state, and it uses the same precedence: list, then
                        // loading, then empty.
                        item { FollowersHeaderItem(viewModel)(this) }
                        if (state.followers.isNotEmpty() && state.isFollowersExpanded) {
                            items(state.followers.size, key = { FollowersKey(state)(it) }) { index ->
                                FollowerRowItem(state, viewModel)(this, index)
                            }
                        } else if (state.isLoadingFollowers && state.isFollowersExpanded) {
                            item(content = ComposableSingletons.ConnectionsScreenItems.lambda_3)
                        } else if (state.isFollowersExpanded) {
                            item(content = ComposableSingletons.ConnectionsScreenItems.lambda_4)
                        }
                    }
                }

                else -> {

                }
            }
        }
        // The overlay is drawn after the list inside the same Box, so it sits on top. Its height
        // is the top inset plus 10 dp, and it fades from the background color to transparent so
        // content passing beneath it fades out.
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

    // This depends only on state.isLoading, not on the per-service loading flags, and it is
    // composed after the list Box.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays while state.errorAlert is non-null. Dismissing it only sends OnDismissAlert
    // to the view model.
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
