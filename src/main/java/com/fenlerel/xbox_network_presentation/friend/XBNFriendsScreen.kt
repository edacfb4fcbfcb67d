/*
 * Shows the Xbox network friends list: when the view model's state says the user is logged in, it
 * renders a pull-to-refresh list with a search field and separate online and offline sections,
 * otherwise a login prompt. Data comes from XBNFriendsViewModel's state and four flows. User
 * actions go back through onEvent, onSearchTextChange and sortFilterResult, and navigation
 * requests return through uiEvent. A ListHeader drawn after the list carries the filter and
 * customise actions. The filter action opens a bottom sheet whose SortFilterScreen result is
 * handed back to the view model, and any error alert in state is shown on top.
 */
package com.fenlerel.xbox_network_presentation.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.core_domain.domain.extensions.getActivity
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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus

/**
 * Material3's ModalBottomSheet, its sheet state and PullToRefreshBox are experimental, so the
 * opt-in is required for this function to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XBNFriendsScreen(
    viewModel: XBNFriendsViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    onShowProWalkthrough: () -> Unit,
    paddingValues: PaddingValues,
    onCustomiseList: (String) -> Unit
) {

    // Keyed on the constant true, this effect starts once when the screen enters composition and
    // is not restarted by recomposition, so there is a single collector for the screen's lifetime.
    // Only Navigate events are forwarded to the caller, and every other event type is dropped
    // here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> {}
            }
        }
    }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val state = viewModel.state

    // Collecting these flows as Compose state makes each new emission recompose the screen, so
    // typing, refreshing or list updates show up without further wiring.
    val searchQuery by viewModel.searchText.collectAsState()
    val onlineFriends by viewModel.onlineFriends.collectAsState()
    val offlineFriends by viewModel.offlineFriends.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // List mask
    val listBrush = Brush.listGradient(
        spacing = spacing,
        paddingValues = paddingValues,
        dimens = dimens,
        includeSearch = false,
        config = LocalConfiguration.current,
        includeBottomSpacing = false
    )

    /* Sort filter */
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open flag across configuration changes such as rotation, so an
    // open sort/filter sheet reopens afterwards.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }

    if (state.isLoggedIn) {

        val onlineCount = if (onlineFriends.isNotEmpty()) onlineFriends.size else 0
        val offlineCount = if (offlineFriends.isNotEmpty()) offlineFriends.size else 0

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.onEvent(XBNFriendsEvent.OnRefresh) },
        ) {
            // The list sits under the header rather than beside it. The top content padding adds
            // the scaffold inset, the header height and 10dp so the first item starts below the
            // header. For example, a 24dp inset and a 56dp header give 90dp. fadingEdge applies
            // listBrush as a mask so rows fade where they pass under the header.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(listBrush),
                contentPadding = PaddingValues(
                    start = 10.dp,
                    top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                    end = 10.dp,
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(15.dp),
            ) {

                // Fixed string keys keep the search field's item identity stable while the friend
                // sections above and below it appear and disappear. Search, typing and clearing
                // all go through onSearchTextChange, and clearing sends an empty string.
                item(key = "search") {
                    SearchField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimens.searchBarHeight)
                            .padding(horizontal = 15.dp),
                        query = searchQuery,
                        placeholder = stringResource(R.string.enter_search_term),
                        onSearch = { viewModel.onSearchTextChange(it) },
                        onQueryChange = { viewModel.onSearchTextChange(it) },
                        onClear = { viewModel.onSearchTextChange("") }
                    )
                }

                // Each section's header and rows are emitted only when that group is non-empty, so
                // an empty group leaves no orphan header.
                if (onlineFriends.isNotEmpty()) {
                    item(key = "online_header") {
                        // String.format fills the count into the localized format string, so three
                        // online friends produce the resource text with 3 substituted.
                        Text(
                            modifier = Modifier
                                .height(34.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            text = String.format(
                                stringResource(R.string.online_count),
                                onlineCount
                            ),
                            color = colors.primaryTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    // Rows are keyed by friend id, and LazyColumn throws on duplicate keys. Ids
                    // therefore must be unique across both lists and must not equal the fixed keys
                    // "search", "online_header" or "offline_header".
                    items(
                        count = onlineFriends.size,
                        key = { onlineFriends[it].id }
                    ) { index ->
                        val friend = onlineFriends[index]
                        // The row's info text is resolved with the current context. A click only
                        // reports the friend's id to the view model, which decides what happens
                        // next.
                        XBNFriendRow(
                            name = friend.name,
                            info = friend.info.asString(context),
                            avatarUrl = friend.avatarUrl,
                            online = friend.online,
                            onClick = {
                                viewModel.onEvent(
                                    XBNFriendsEvent.OnFriendSelected(
                                        friend.id
                                    )
                                )
                            },
                        )
                    }
                }

                if (offlineFriends.isNotEmpty()) {
                    item(key = "offline_header") {
                        // The spacer sits inside the offline header item, so the gap between
                        // sections is this 20dp plus the 15dp arrangement spacing. It appears only
                        // when an online section sits above.
                        if (onlineFriends.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(20.dp))
                        }

                        Text(
                            modifier = Modifier
                                .height(34.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            text = String.format(
                                stringResource(R.string.offline_count),
                                offlineCount
                            ),
                            color = colors.primaryTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    items(
                        count = offlineFriends.size,
                        key = { offlineFriends[it].id }
                    ) { index ->

                        val friend = offlineFriends[index]
                        XBNFriendRow(
                            name = friend.name,
                            info = friend.info.asString(context),
                            avatarUrl = friend.avatarUrl,
                            online = friend.online,
                            onClick = {
                                viewModel.onEvent(
                                    XBNFriendsEvent.OnFriendSelected(
                                        friend.id
                                    )
                                )
                            },
                        )
                    }
                }
            }
        }

        // LoadingScreen is emitted after the refresh box, so it is drawn over the list while
        // loading is in progress.
        if (state.isLoading) {
            LoadingScreen()
        }
    } else {
        // When not logged in, the list, refresh and loading overlay are all skipped and only this
        // prompt is shown. Its click sends OnLogin.
        XBNLoggedInStatus(
            onClick = { viewModel.onEvent(XBNFriendsEvent.OnLogin) }
        )
    }

    /* List header */
    ListHeader(
        title = stringResource(R.string.friends),
        iconResId = R.drawable.ic_friends_color,
        subtitle = state.subtitle.asString(context),
        actions = state.actions,
        topPadding = paddingValues.calculateTopPadding(),
        onButtonClick = { actionType ->
            when (actionType) {
                // FILTER only flips the saved flag, and the sheet is composed further down on the
                // next recomposition.
                ListActionType.FILTER -> {
                    isSortFilterSheetOpen = true
                }

                // CUSTOMIZE hands the caller the list id of the FRIENDS list type. All other
                // action types are ignored.
                ListActionType.CUSTOMIZE -> {
                    onCustomiseList(UserXbnListType.FRIENDS.listId)
                }

                else -> {}
            }
        }
    )

    /* Sort filter */
    if (isSortFilterSheetOpen) {
        // The sort/filter view model is obtained only while the sheet is open and is seeded with
        // the friends view model's current sort/filter content. checkNotNull throws
        // IllegalStateException if there is no ViewModelStoreOwner or the context does not resolve
        // to an activity.
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
            activity = checkNotNull(context.getActivity())
        )

        // Dismissing closes the sheet and calls reset on the sort/filter view model with the
        // current content. An empty drag handle and zero window insets let SortFilterScreen lay
        // itself out using the passed paddingValues.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortFilterViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(left = 0.dp, top = 0.dp, right = 0.dp, bottom = 0.dp) }
        ) {
            // On a result, the sheet is closed first and the chosen sort/filter result is then
            // passed to sortFilterResult.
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

    /* Error alert */
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(XBNFriendsEvent.OnDismissAlert) }
        )
    }
}
