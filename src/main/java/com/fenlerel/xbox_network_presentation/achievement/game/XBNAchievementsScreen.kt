/*
 * Binds the achievements view model to a pull-to-refresh list and one modal sheet. UI events from
 * the view model are collected once for as long as the screen stays composed. Refresh and alert
 * dismissal go back through onEvent. Four remembered Boolean states decide whether the sheet is
 * shown and what it holds. Every sheet child gets its view model through checkNotNull on the store
 * owner and the activity, so composing one without either throws IllegalStateException.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectScreen
import com.fenlerel.xbox_network_presentation.custom.list_select.customXbnListSelectViewModel

/**
 * A game's achievements, stats and guide links: the rows come from
 * XBNAchievementsLazyColumnContent, and one bottom sheet hosts sort/filter, the options list,
 * tagging and adding the game to a custom list.
 */
@Composable
fun XBNAchievementsScreen(
    viewModel: XBNAchievementsViewModel,
    paddingValues: PaddingValues,
    onShowAchievementDetail: (UIEvent.Navigate) -> Unit,
    onNavToPro: () -> Unit,
    onCreateCustomList: (String) -> Unit,
) {
    // The context is captured once here and is used by the event collector, the list content and
    // the alert's string resolution.
    val context = LocalContext.current
    // Keyed on a constant, the effect starts once when the screen enters composition, and collect
    // keeps running until the screen leaves it; UIEventCollector is built from
    // onShowAchievementDetail and this context.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(UIEventCollector(onShowAchievementDetail, context))
    }

    val state = viewModel.state
    // isRefreshing comes from its own flow, so the pull indicator can spin while the existing rows
    // stay on screen.
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // skipPartiallyExpanded makes every sheet content open fully expanded, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Each sheet flag is a mutable state whose value is read and written below; the list content
    // is handed only the sort/filter and options flags.
    val isSortFilterSheetOpen = sortFilterSheetOpenState()
    val isOptionsSheetOpen = optionsSheetOpenState()
    val isTagSheetOpen = tagSheetOpenState()
    val isAddToListOpen = addToListOpenState()

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.onEvent(XBNAchievementsEvent.OnRefresh) },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
            content = XBNAchievementsLazyColumnContent(
                state = state,
                isSortFilterSheetOpen = isSortFilterSheetOpen,
                isOptionsSheetOpen = isOptionsSheetOpen,
                viewModel = viewModel,
                context = context,
                spacing = LocalSpacing.current,
                dimens = LocalDimens.current,
                colors = LocalAreaXColors.current,
            )
        )
    }

    // The full-screen spinner covers only a first load: once any achievement is in state, a reload
    // keeps the list visible.
    if (state.isLoading && state.achievements.isEmpty()) {
        LoadingScreen()
    }

    // The sheet exists while any of the four flags is true, and dismissing it clears all four, so
    // no flag is left set to reopen it.
    if (isSortFilterSheetOpen.value || isOptionsSheetOpen.value || isTagSheetOpen.value || isAddToListOpen.value) {
        // The empty dragHandle means no handle is drawn, and XBNAchievementsScreenInsets sets the
        // sheet's window insets.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen.value = false
                isOptionsSheetOpen.value = false
                isTagSheetOpen.value = false
                isAddToListOpen.value = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = XBNAchievementsScreenInsets
        ) {
            // The if/else chain sets the priority as sort/filter, then options, then tag, then add
            // to list; if two flags are true at once, only the first one's content shows.
            if (isSortFilterSheetOpen.value) {
                // sortFilterViewModel is given the view model's current sortFilterContent, and the
                // result handler is also given the sort/filter sheet flag.
                SortFilterScreen(
                    viewModel = sortFilterViewModel(
                        content = viewModel.sortFilterContent(),
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = checkNotNull(context.getActivity())
                    ),
                    paddingValues = paddingValues,
                    onResult = sortFilterResultHandler(viewModel, isSortFilterSheetOpen),
                    onShowProWalkthrough = onNavToPro
                )
            } else if (isOptionsSheetOpen.value) {
                // Apart from their own dismiss handlers, optionsActionHandler is the only handler
                // here that receives the tag and add-to-list flags.
                ActionSheet(
                    options = state.extraActions.map {
                        // Each extra action becomes one sheet row, with its value as the row tag;
                        // TAG uses the tag_game string in place of its own title.
                        ActionSheetItem(
                            tag = it.value,
                            title = if (it == ListActionType.TAG) stringResource(R.string.tag_game) else stringResource(it.title),
                            icon = it.iconResId,
                            type = it.actionSheetType
                        )
                    },
                    paddingValues = paddingValues,
                    onSelect = optionsActionHandler(isOptionsSheetOpen, isTagSheetOpen, isAddToListOpen)
                )
            } else if (isTagSheetOpen.value) {
                // The tag editor is keyed by the game's idToMatchTag(null), with an empty parentId
                // and the XBN_GAME tag type.
                TagItemScreen(
                    viewModel = tagItemViewModel(
                        itemId = viewModel.game.idToMatchTag(null),
                        parentId = "",
                        tagType = ListTagType.XBN_GAME,
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = checkNotNull(context.getActivity())
                    ),
                    paddingValues = paddingValues,
                    onFinish = tagSheetDismissHandler(isTagSheetOpen)
                )
            } else if (isAddToListOpen.value) {
                // The picker gets customListItemData and the game; a request to create a new list
                // goes through createCustomListHandler to onCreateCustomList.
                CustomXbnListSelectScreen(
                    viewModel = customXbnListSelectViewModel(
                        itemData = viewModel.customListItemData(),
                        game = viewModel.game,
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = checkNotNull(context.getActivity())
                    ),
                    paddingValues = paddingValues,
                    onCreateNewList = createCustomListHandler(onCreateCustomList),
                    onFinished = addToListDismissHandler(isAddToListOpen)
                )
            }
        }
    }

    // The alert shows for as long as state.errorAlert is non-null; its title and message are
    // resolved with the captured context, and dismissal is sent to the view model as
    // OnDismissAlert.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(XBNAchievementsEvent.OnDismissAlert) }
        )
    }
}
