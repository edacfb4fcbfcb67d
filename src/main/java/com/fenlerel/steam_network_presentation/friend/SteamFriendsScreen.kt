/*
 * Renders the Steam friends screen from a view model's state and flows, forwarding navigation
 * events and list customisation to the caller. When the state says the user is logged in, it shows
 * a pull-to-refresh list of friend rows plus a search bar, with a loading overlay while loading;
 * otherwise it shows a login status view. The header Column is emitted after the body, and the
 * list's top content padding leaves room for the header and search bar. Refresh pulls, logins and
 * search edits go back to the view model, which supplies the friend list.
 */
package com.fenlerel.steam_network_presentation.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.areax_user_domain.model.list.UserSteamListType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_network_presentation.R
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatus

@Composable
fun SteamFriendsScreen(
    viewModel: SteamFriendsViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onCustomiseList: (String) -> Unit,
) {
    // The constant key makes this start once when the screen enters composition and keep
    // collecting until it leaves. Only Navigate events are forwarded; every other event is
    // dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                else -> {
                    if (event is UIEvent.Navigate) onNavigate(event)
                }
            }
        }
    }

    val dimens = LocalDimens.current
    val spacing = LocalSpacing.current
    val configuration = LocalConfiguration.current
    val listPadding = 10.dp

    val state = viewModel.state
    val steamFriends by viewModel.steamFriends.collectAsState()
    val searchText by viewModel.searchText.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // This gradient is applied to the list below through fadingEdge.
    val brush = Brush.listGradient(spacing, paddingValues, dimens, true, configuration)

    if (state.isLoggedIn) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.onEvent(SteamFriendsEvent.OnRefresh) },
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Clears the header, the gap and the search bar, e.g. 24dp system top padding + 56dp
            // header + 10dp + 48dp search bar = 138dp before the first row.
            val topPadding = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + listPadding + dimens.searchBarHeight

            LazyColumn(
                contentPadding = PaddingValues(
                    start = listPadding,
                    top = topPadding,
                    end = listPadding,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
                verticalArrangement = Arrangement.spacedBy(listPadding),
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(brush)
            ) {
                // Keying by steamId keeps row identity stable when refreshing or filtering
                // reorders the list; duplicate steamIds would make the lazy list throw.
                items(steamFriends.size, key = { steamFriends[it].steamId }) { index ->
                    val user = steamFriends[index]

                    // A missing avatar URL is passed as an empty string, and tapping a row does
                    // nothing.
                    SteamFriendRow(
                        name = user.personaName,
                        avatarUrl = user.avatarMediumUrl ?: ""
                    ) { }
                }
            }
        }

        // Drawn after the refresh box and only in the logged-in branch, so it covers the list
        // while loading.
        if (state.isLoading) {
            LoadingScreen()
        }

    } else {
        // Its action sends OnLogin; the status variant and username both come from the view model
        // state.
        SteamLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
        ) {
            viewModel.onEvent(SteamFriendsEvent.OnLogin)
        }
    }

    // List Header
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the CUSTOMIZE action is handled; it passes the friends list id to the caller, and
        // any other action is ignored.
        ListHeader(
            title = stringResource(id = R.string.friends),
            iconResId = com.fenlerel.core_ui.R.drawable.steam_friends_color,
            subtitle = "",
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = { action ->
                when (action) {
                    ListActionType.CUSTOMIZE -> onCustomiseList(UserSteamListType.FRIENDS.listId)
                    else -> {}
                }
            }
        )

        // The search bar appears only when logged in. Both submitting and typing update the query
        // through onSearchTextChange, and clearing sets it to an empty string.
        if (state.isLoggedIn) {
            // Search bar
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalDimens.current.searchBarHeight)
                    .padding(start = 15.dp, end = 15.dp),
                query = searchText,
                placeholder = stringResource(id = R.string.enter_search_term),
                onSearch = { viewModel.onSearchTextChange(it) },
                onQueryChange = { viewModel.onSearchTextChange(it) },
                onClear = { viewModel.onSearchTextChange("") }
            )
        }
    }
}
