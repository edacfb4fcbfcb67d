/*
 * Renders a custom friends list: it reads the view model's state and its search and friend flows,
 * then shows either an empty-state prompt or a scrolling list. The list holds an optional
 * description, a search field, and online and offline sections. A header with action buttons, an
 * options bottom sheet, a loading overlay and two alerts are emitted after the list. User input
 * goes to the view model as events, and navigation comes back through its uiEvent flow. The only
 * state held locally is a set of saveable flags that control whether the sheets are open.
 */
package com.fenlerel.playstation_network_presentation.custom.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.alert.Prompt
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
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.friend.PSNFriendRow

@Composable
fun PSNCustomFriendsListScreen(
    viewModel: PSNCustomFriendsListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (listId: String) -> Unit
) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state
    // skipPartiallyExpanded makes the options sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps these flags across configuration changes, so an open sheet stays open
    // after rotation.
    var isSortFilterSheetOpen by rememberSaveable {
        mutableStateOf(false)
    }
    var isOptionsSheetOpen by rememberSaveable {
        mutableStateOf(false)
    }
    // Each of these flows is collected as Compose state, so a new search text or a new friend list
    // recomposes the screen.
    val searchQuery by viewModel.searchText.collectAsState()
    val onlineFriends by viewModel.onlineFriends.collectAsState()
    val offlineFriends by viewModel.offlineFriends.collectAsState()

    // The constant key starts this collector once and keeps it running until the screen leaves
    // composition. Events other than Navigate and NavigateUp are dropped here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    if (state.isEmptyList) {
        // The empty-state button sends the same ADD_TO_LIST action that the header can send, so
        // both paths are handled in the view model.
        EmptyState(
            title = state.emptyState.title.asString(context),
            message = state.emptyState.message.asString(context),
            buttonTitle = state.emptyState.buttonTitle?.asString(context),
            onClick = {
                viewModel.onEvent(PSNCustomFriendsListEvent.OnActionSelected(ListActionType.ADD_TO_LIST))
            }
        )
    } else {
        // The top content padding adds the header height to the inset, so the first item starts
        // below the header. For example, a 24.dp inset and a 56.dp header give 24 + 56 + 10 =
        // 90.dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current, false)),
            contentPadding = PaddingValues(
                start = 10.dp,
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                end = 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // A blank description adds no item, so the search field becomes the first row.
            if (state.description.isNotBlank()) {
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

            item(key = "search") {
                // Typing, submitting and clearing all call onSearchTextChange, and clearing passes
                // an empty string. Filtering happens upstream, and the result arrives back through
                // onlineFriends and offlineFriends.
                SearchField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimens.searchBarHeight)
                        .padding(start = 15.dp, end = 15.dp),
                    query = searchQuery,
                    placeholder = stringResource(R.string.enter_search_term),
                    onSearch = { viewModel.onSearchTextChange(it) },
                    onQueryChange = { viewModel.onSearchTextChange(it) },
                    onClear = {
                        viewModel.onSearchTextChange("")
                    }
                )
            }

            // Each section and its count header are left out when that section's list is empty.
            // The count is filled into the string resource with String.format.
            if (onlineFriends.isNotEmpty()) {
                item {
                    Text(
                        text = String.format(
                            stringResource(R.string.online_count),
                            onlineFriends.size
                        ),
                        modifier = Modifier
                            .height(34.dp)
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // Friend ids are used as LazyColumn keys, so they must be unique across both
                // sections together. They must also not match the fixed keys "list_description"
                // and "search", because LazyColumn rejects duplicate keys.
                items(
                    count = onlineFriends.size,
                    key = { index -> onlineFriends[index].id }
                ) { index ->
                    val item = onlineFriends[index]
                    // The online flag comes from the section the friend is in, not from the item
                    // itself.
                    PSNFriendRow(
                        name = item.name,
                        info = item.info.asString(context),
                        avatarUrl = item.avatarUrl,
                        online = true,
                        isPlus = item.isPlus,
                        onClick = {
                            viewModel.onEvent(PSNCustomFriendsListEvent.OnFriendSelected(item.id))
                        }
                    )
                }
            }

            if (offlineFriends.isNotEmpty()) {
                item {
                    Text(
                        text = String.format(
                            stringResource(R.string.offline_count),
                            offlineFriends.size
                        ),
                        modifier = Modifier
                            .height(34.dp)
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                items(
                    count = offlineFriends.size,
                    key = { index -> offlineFriends[index].id }
                ) { index ->
                    val item = offlineFriends[index]
                    // Same row as the online section, but with online hard-coded to false.
                    PSNFriendRow(
                        name = item.name,
                        info = item.info.asString(context),
                        avatarUrl = item.avatarUrl,
                        online = false,
                        isPlus = item.isPlus,
                        onClick = {
                            viewModel.onEvent(PSNCustomFriendsListEvent.OnFriendSelected(item.id))
                        }
                    )
                }
            }
        }
    }

    // The header is emitted after the list, and the list's top padding leaves room for it. A null
    // iconResId is passed as -1.
    ListHeader(
        title = state.name,
        iconResId = state.iconResId ?: -1,
        iconUrl = state.iconUrl,
        subtitle = "",
        actions = state.actions,
        topPadding = paddingValues.calculateTopPadding(),
        onButtonClick = { action ->
            when (action) {
                // EXTRAS only opens the local options sheet. Every other header action is
                // forwarded to the view model.
                ListActionType.EXTRAS -> isOptionsSheetOpen = true
                else -> viewModel.onEvent(PSNCustomFriendsListEvent.OnActionSelected(action))
            }
        }
    )

    if (state.isLoading) {
        // LoadingScreen is emitted after the list and the header, so it appears on top of both
        // while state.isLoading is true.
        LoadingScreen()
    }

    if (isOptionsSheetOpen) {
        // The sheet gets zero window insets, so spacing comes only from the paddingValues passed
        // to ActionSheet.
        ModalBottomSheet(
            onDismissRequest = { isOptionsSheetOpen = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            ActionSheet(
                options = state.extraActions.map { action ->
                    ActionSheetItem(
                        tag = action.value,
                        title = if(action == ListActionType.DELETE) stringResource(
                            R.string.delete_list
                        ) else stringResource(action.title),
                        icon = action.iconResId,
                        type = action.actionSheetType
                    )
                },
                paddingValues = paddingValues,
                onSelect = { index ->
                    isOptionsSheetOpen = false
                    val action = ListActionType.type(index)
                    if (action != null) {
                        when (action) {
                            // CUSTOMIZE leaves the screen directly through the callback with this
                            // list's id, without going through the view model.
                            ListActionType.CUSTOMIZE -> onCustomiseList(viewModel.listId)
                            else -> viewModel.onEvent(PSNCustomFriendsListEvent.OnActionSelected(action))
                        }
                    }
                }
            )
        }
    }

    // The error alert is shown while state.errorAlert is non-null, and dismissing it sends
    // OnDismissAlert so the view model can clear it.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(PSNCustomFriendsListEvent.OnDismissAlert)
            }
        )
    }

    // The delete prompt takes its buttons from alert.actions. Dismissing it sends the same
    // OnDismissAlert event as the error alert.
    state.deleteListAlert?.let { alert ->
        Prompt(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            actions = alert.actions, onDismiss = {
                viewModel.onEvent(PSNCustomFriendsListEvent.OnDismissAlert)
            })
    }
}
