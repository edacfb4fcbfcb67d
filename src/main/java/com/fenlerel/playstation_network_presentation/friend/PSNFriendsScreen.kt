/*
 * Composable screen that shows a PlayStation Network friends list, split into online and offline
 * sections, with a search field, pull-to-refresh, a header with filter and customise actions, a
 * sort/filter bottom sheet and error alerts. It reads the view model's state object and four
 * StateFlows, and recomposes when they change. User actions go back to the view model through
 * onEvent, onSearchTextChange and sortFilterResult. Navigation arrives separately on the uiEvent
 * flow and is forwarded to onNavigate. The list's top padding reserves room for the header height,
 * and the header is emitted after the list.
 */
package com.fenlerel.playstation_network_presentation.friend

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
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
import com.fenlerel.areax_user_domain.model.list.UserPsnListType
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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatus
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

/**
 * String.format below is called without an explicit Locale, so it uses the device default; this
 * suppression silences the lint warning about that.
 */
@SuppressLint("DefaultLocale")
@Composable
fun PSNFriendsScreen(
    viewModel: PSNFriendsViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    paddingValues: PaddingValues
) {
    //=================================================================================================================
    // Launched Effects
    //=================================================================================================================
    LaunchedEffect(true) {
        // The key true never changes, so this collection starts once and runs for as long as the
        // screen stays in the composition. Only Navigate events are passed to the caller; every
        // other UIEvent is dropped.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> Unit
            }
        }
    }

    //=================================================================================================================
    // Properties
    //=================================================================================================================
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // rememberSaveable keeps the sheet's open flag across configuration changes and saved-state
    // restoration, so a rotation does not close an open sort/filter sheet.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val colors = LocalAreaXColors.current

    val state = viewModel.state
    // collectAsState with no initial value only works on StateFlow, so these four properties start
    // from the flows' current values and recompose the screen whenever they emit.
    val searchQuery by viewModel.searchText.collectAsState()
    val onlineFriends by viewModel.onlineFriends.collectAsState()
    val offlineFriends by viewModel.offlineFriends.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // This gradient is passed to fadingEdge on the LazyColumn below, so rows fade out near the
    // edges instead of being cut off sharply.
    val listBrush = Brush
        .listGradient(
            spacing = spacing,
            paddingValues = paddingValues,
            dimens = dimens,
            includeSearch = false,
            config = LocalConfiguration.current,
            false
        )

    //=================================================================================================================
    // Setup
    //=================================================================================================================
    when {
        // A logged-in user sees the friends list. Any other state shows only the login prompt in
        // the else branch.
        state.isLoggedIn -> {

            // A pull gesture sends OnRefresh. The indicator stays visible while isRefreshing is
            // true, so the view model must set it back to false when the refresh finishes.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { viewModel.onEvent(PSNFriendsEvent.OnRefresh) },
                modifier = Modifier.fillMaxSize()
            ) {
                // The list starts below the header: with 24.dp of top inset and a 56.dp header,
                // the first item begins at 24 + 56 + 10 = 90.dp.
                val topPadding =
                    paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp
                val bottomPadding = paddingValues.calculateBottomPadding()

                // spacedBy(15.dp) adds a gap between every pair of adjacent items, including
                // around the search field and the section headings.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .fadingEdge(
                            brush = listBrush
                        ),
                    contentPadding = PaddingValues(
                        start = 10.dp,
                        top = topPadding,
                        end = 10.dp,
                        bottom = bottomPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // The fixed key keeps the search field's item identity stable as the friend
                    // sections above and below it change. This key shares one key space with the
                    // friend ids, and LazyColumn requires every key to be unique.
                    item(
                        key = "search"
                    ) {
                        // Typing, submitting and clearing all feed the same onSearchTextChange
                        // call. Clearing sends an empty string, which empties the query shown in
                        // the field.
                        SearchField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(LocalDimens.current.searchBarHeight)
                                .padding(start = 15.dp, end = 15.dp),
                            query = searchQuery,
                            placeholder = stringResource(R.string.enter_search_term),
                            onQueryChange = { searchQuery ->
                                viewModel.onSearchTextChange(searchQuery)
                            },
                            onSearch = { searchQuery ->
                                viewModel.onSearchTextChange(searchQuery)
                            },
                            onClear = {
                                viewModel.onSearchTextChange("")
                            }
                        )
                    }

                    // The heading and rows appear only when the section has friends. With 3 online
                    // friends, the heading is online_count formatted with 3.
                    if (onlineFriends.isNotEmpty()) {
                        item {
                            Text(
                                modifier = Modifier
                                    .height(34.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                text = String.format(
                                    stringResource(R.string.online_count),
                                    onlineFriends.size
                                ),
                                color = colors.primaryTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }

                        // Items are keyed by friend id, so rows keep their state when the list is
                        // filtered or reordered. A friend id repeated in either section, or shared
                        // between the online and offline sections, gives a duplicate key.
                        items(
                            count = onlineFriends.size,
                            key = { onlineFriends[it].id }
                        ) { index ->
                            val friend = onlineFriends[index]
                            // online is fixed by the section the friend appears in rather than
                            // read from the friend. Tapping a row sends the friend's id as
                            // OnFriendSelected.
                            PSNFriendRow(
                                name = friend.name,
                                info = friend.info.asString(context),
                                avatarUrl = friend.avatarUrl,
                                online = true,
                                isPlus = friend.isPlus,
                                onClick = {
                                    viewModel.onEvent(PSNFriendsEvent.OnFriendSelected(friend.id))
                                }
                            )
                        }
                    }

                    // This section mirrors the online one, using offline_count for the heading and
                    // online = false for the rows.
                    if (offlineFriends.isNotEmpty()) {
                        item {
                            Text(
                                modifier = Modifier
                                    .height(34.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                text = String.format(
                                    stringResource(R.string.offline_count),
                                    offlineFriends.size
                                ),
                                color = colors.primaryTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }

                        items(
                            count = offlineFriends.size,
                            key = { offlineFriends[it].id }
                        ) { index ->
                            val friend = offlineFriends[index]
                            PSNFriendRow(
                                name = friend.name,
                                info = friend.info.asString(context),
                                avatarUrl = friend.avatarUrl,
                                online = false,
                                isPlus = friend.isPlus,
                                onClick = {
                                    viewModel.onEvent(PSNFriendsEvent.OnFriendSelected(friend.id))
                                }
                            )
                        }
                    }
                }
            }

            // LoadingScreen is emitted in addition to the list, not in place of it, while
            // state.isLoading is true.
            if (state.isLoading) {
                LoadingScreen()
            }
        }

        else -> {
            // The login prompt only reports the tap as OnLogin; what happens next is left to the
            // view model.
            PSNLoggedInStatus(
                onClick = {
                    viewModel.onEvent(PSNFriendsEvent.OnLogin)
                }
            )
        }
    }

    //=================================================================================================================
    // List Header
    //=================================================================================================================
    ListHeader(
        title = stringResource(R.string.friends),
        iconResId = com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color,
        subtitle = "",
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { action ->
            when (action) {
                // FILTER only flips the local flag; the sheet and its view model are created on
                // the next recomposition.
                ListActionType.FILTER -> {
                    isSortFilterSheetOpen = true
                }

                // CUSTOMIZE hands the caller the FRIENDS list id. Any other action type is ignored
                // here.
                ListActionType.CUSTOMIZE -> {
                    onCustomiseList(UserPsnListType.FRIENDS.listId)
                }

                else -> Unit
            }
        }
    )

    //=================================================================================================================
    // Sort Filter Sheet
    //=================================================================================================================
    if (isSortFilterSheetOpen) {
        // The sheet view model is seeded with the friends view model's current sort/filter
        // content. Both !! operators throw if there is no ViewModelStoreOwner or if the context
        // does not resolve to an Activity.
        val sortViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.activity!!
        )

        // Dismissing the sheet closes it and resets the sort view model to the friends view
        // model's current content, so choices that were not applied are thrown away. The drag
        // handle is empty and the window insets are zero, so the content draws edge to edge.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            if(isSortFilterSheetOpen){
                // A result closes the sheet first and then passes the result to sortFilterResult.
                // Unlike dismissal, this path does not reset the sort view model.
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
        }
    }

    //=================================================================================================================
    // Alerts
    //=================================================================================================================
    state.errorAlert?.let { uiAlert ->
        ErrorAlert(
            title = uiAlert.title.asString(context),
            message = uiAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNFriendsEvent.OnDismissAlert) }
        )
    }
}
