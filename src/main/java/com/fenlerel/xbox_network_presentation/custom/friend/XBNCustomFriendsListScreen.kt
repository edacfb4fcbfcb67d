/*
 * Renders a custom friends list screen in Compose. It shows either an empty state or a scrolling
 * list split into online and offline sections, and draws a header, a loading screen, an options
 * bottom sheet and two alerts alongside it. Data flows one way: the view model's state and its
 * three StateFlows (search text, online friends, offline friends) feed the UI. User actions flow
 * back either as XBNCustomFriendsListEvent values through onEvent or as direct callbacks to the
 * caller. Navigation comes from the view model's uiEvent stream and is forwarded to onNavigate and
 * onNavigateUp, while sheet visibility is local saveable state.
 */
package com.fenlerel.xbox_network_presentation.custom.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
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
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.friend.XBNFriendRow

/**
 * paddingValues comes from the caller, and its top padding is used twice: to push the list content
 * down and to place the header, so both stay aligned.
 */
@Composable
fun XBNCustomFriendsListScreen(
    viewModel: XBNCustomFriendsListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    // Read directly rather than collected like the three flows below; the emptiness, description,
    // header actions, loading flag and alerts all come from this object.
    val state = viewModel.state
    // skipPartiallyExpanded = true makes the options sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    // Set to true only by the EXTRAS header action, and set back to false on dismiss or after an
    // option is picked; rememberSaveable keeps it across configuration changes.
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }
    val searchQuery by viewModel.searchText.collectAsState()
    val onlineFriends by viewModel.onlineFriends.collectAsState()
    val offlineFriends by viewModel.offlineFriends.collectAsState()

    // Event receiver
    LaunchedEffect(true) {
        // The constant key starts this collector once when the screen enters composition and
        // cancels it when it leaves, so recompositions do not restart it; any UIEvent other than
        // Navigate and NavigateUp is ignored.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> { }
            }
        }
    }

    // Only the list body switches here; the header, loading screen, sheet and alerts below sit
    // outside this if/else and are drawn in both cases.
    if (state.isEmptyList) {
        val title = state.emptyState.title.asString(context)
        val message = state.emptyState.message.asString(context)
        val buttonTitle = state.emptyState.buttonTitle
        // The empty-state button sends the same ADD_TO_LIST action the header can send; a null
        // buttonTitle is passed on as null.
        EmptyState(
            title = title,
            message = message,
            buttonTitle = buttonTitle?.asString(context),
            color = Color.XBNLight,
            onClick = {
                viewModel.onEvent(XBNCustomFriendsListEvent.OnActionSelected(
                    ListActionType.ADD_TO_LIST)) },
        )
    } else {
        // Starts the list below the header. For example, a 24dp top inset and a 56dp header height
        // give 24 + 56 + 10 = 90dp of top content padding.
        val topPadding = paddingValues
            .calculateTopPadding() + dimens.listHeaderHeight + 10.dp
        val bottomPadding = paddingValues.calculateBottomPadding()
        // The fading-edge brush is built from the same spacing, padding and dimensions as the
        // content padding, so the fade lines up with where the list starts under the header.
        val brush = Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current, false)

        // All items share one LazyColumn, so keys must be unique across the description, the
        // search field and both friend sections.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush),
            contentPadding = PaddingValues(
                start = 10.dp,
                top = topPadding,
                end = 10.dp,
                bottom = bottomPadding
            ),
        ) {
            // A blank description drops the item completely rather than leaving an empty text row.
            if (state.description.isNotBlank()) {
                item(key = "list_description") {
                    Text(
                        text = state.description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp),
                        color = LocalAreaXColors.current.secondaryTextColor,
                        fontSize = 13.sp,
                        lineHeight = 17.sp
                    )
                }
            }
            
            // Every keystroke and every submit go to onSearchTextChange, and clearing sends an
            // empty string; the query shown is read back from searchText, so filtering is done in
            // the view model, which updates the online and offline lists.
            item(key = "search") {
                SearchField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimens.searchBarHeight)
                        .padding(horizontal = 15.dp),
                    query = searchQuery,
                    placeholder = stringResource(R.string.enter_search_term),
                    onQueryChange = viewModel::onSearchTextChange,
                    onSearch = viewModel::onSearchTextChange,
                    onClear = { viewModel.onSearchTextChange("") },
                )
            }

            // A section header and its rows appear only when that section has friends; an empty
            // section leaves no header behind.
            if (onlineFriends.isNotEmpty()) {
                item {
                    // The count is put into the online_count resource string with String.format
                    // using the default locale; for example, 3 online friends fills the
                    // placeholder with 3.
                    Text(
                        text = String.format(stringResource(R.string.online_count), onlineFriends.size),
                        modifier = Modifier
                            .height(34.dp)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // Rows are keyed by friend id. A duplicate id, or an id shared between the online
                // and offline lists, would give LazyColumn duplicate keys, which it rejects.
                items(count = onlineFriends.size, key = { index -> onlineFriends[index].id }) { index ->
                    val item = onlineFriends[index]
                    // online is fixed per section rather than read from the item, so the section a
                    // friend is in decides how they are shown.
                    XBNFriendRow(
                        name = item.name,
                        info = item.info.asString(context),
                        avatarUrl = item.avatarUrl,
                        online = true,
                        onClick = {
                            viewModel.onEvent(XBNCustomFriendsListEvent.OnFriendSelected(item.id))
                        }
                    )
                }
            }

            // Mirrors the online section, using the offline_count string and offlineFriends.
            if (offlineFriends.isNotEmpty()) {
                item {
                    Text(
                        text = String.format(stringResource(R.string.offline_count), offlineFriends.size),
                        modifier = Modifier
                            .height(34.dp)
                            .wrapContentHeight(align = Alignment.CenterVertically),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // Uses the same id-key rule as the online rows; both sections share one key space.
                items(count = offlineFriends.size, key = { index -> offlineFriends[index].id }) { index ->
                    val item = offlineFriends[index]
                    // Selecting a friend sends only the id; the view model resolves it and may
                    // emit a Navigate event back through the collector above.
                    XBNFriendRow(
                        name = item.name,
                        info = item.info.asString(context),
                        avatarUrl = item.avatarUrl,
                        online = false,
                        onClick = {
                            viewModel.onEvent(XBNCustomFriendsListEvent.OnFriendSelected(item.id))
                        }
                    )
                }
            }
        }
    }
    
    // List header
    ListHeader(
        title = state.name,
        iconResId = state.iconResId ?: -1,
        iconUrl = state.iconUrl,
        subtitle = "",
        actions = state.actions,
        topPadding = paddingValues.calculateTopPadding(),
        onButtonClick = { actionType ->
            when (actionType) {
                // EXTRAS is handled only in the UI by opening the options sheet; every other
                // header action goes to the view model unchanged.
                ListActionType.EXTRAS -> { isOptionsSheetOpen = true }
                else -> { viewModel.onEvent(XBNCustomFriendsListEvent.OnActionSelected(actionType)) }
            }
        }
    )

    // Shown in addition to the list or empty state, not instead of it, so the content stays
    // composed while loading.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Extras action sheet
    if (isOptionsSheetOpen) {
        // The drag handle is removed and the window insets are set to zero, so the sheet's padding
        // comes only from the paddingValues passed to ActionSheet.
        ModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { isOptionsSheetOpen = false },
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // Each extra action becomes a sheet item whose id is type.value, which
            // ListActionType.type turns back into the enum on select; DELETE uses the delete_list
            // string instead of its generic title.
            val actions = state.extraActions.map { type ->
                ActionSheetItem(
                    type.value,
                    when (type) {
                        ListActionType.DELETE -> stringResource(R.string.delete_list)
                        else -> stringResource(type.title)
                    },
                    type.iconResId,
                    type.actionSheetType
                )
            }
            // The sheet closes before the choice is handled; an id that ListActionType.type cannot
            // map gives null and does nothing.
            ActionSheet(
                options = actions,
                paddingValues = paddingValues,
                onSelect = {
                    isOptionsSheetOpen = false

                    val type = ListActionType.type(it)
                    if (type != null) {
                        when (type) {
                            // CUSTOMIZE skips the view model and passes listId straight to the
                            // caller's onCustomiseList, while every other type is sent as
                            // OnActionSelected.
                            ListActionType.CUSTOMIZE -> { onCustomiseList(viewModel.listId) }
                            else -> { viewModel.onEvent(XBNCustomFriendsListEvent.OnActionSelected(type)) }
                        }
                    }
                }
            )
        }
    }

    // Error alert
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(XBNCustomFriendsListEvent.OnDismissAlert) }
        )
    }

    // Delete list alert
    state.deleteListAlert?.let { alert ->
        Prompt(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            actions = alert.actions,
            onDismiss = { viewModel.onEvent(XBNCustomFriendsListEvent.OnDismissAlert) }
        )
    }
}
