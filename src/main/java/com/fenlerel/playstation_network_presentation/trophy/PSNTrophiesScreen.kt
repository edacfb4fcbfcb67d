/*
 * Collects the view model's UI events while the screen stays in the composition. Keeps four
 * saveable open flags that decide whether the bottom sheet shows and which body it shows. The list
 * content receives the sort/filter and options flags, and ListActionSelected receives the options,
 * tag and custom-list flags. Each sheet body closes through its own handler. State, refresh status
 * and alerts all come from the view model, and the full-screen loader appears only while no
 * trophies have arrived.
 */
package com.fenlerel.playstation_network_presentation.trophy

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.custom.list_select.CustomPsnListSelectScreen
import com.fenlerel.playstation_network_presentation.custom.list_select.customPsnListSelectViewModel
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType

/**
 * A game's trophies, stats and guide links: the rows come from PSNTrophiesLazyListContent, and one
 * bottom sheet hosts sort/filter, the options list, tagging and adding the game to a custom list.
 */
@Composable
fun PSNTrophiesScreen(
    viewModel: PSNTrophiesViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCreateCustomList: () -> Unit,
) {
    val context = LocalContext.current
    // PSNTrophiesEventCollector is created once, when the effect starts, with the context of that
    // moment.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(PSNTrophiesEventCollector(onNavigate, context))
    }

    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    // isRefreshing is read from its own flow, not from state.
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps each flag holder across recreation. isTagSheetOpen has the same
    // OptionsSheetOpenState type as the options flag, but it is a separate instance.
    val isSortFilterSheetOpen = rememberSaveable { SortFilterSheetOpenState() }
    val isOptionsSheetOpen = rememberSaveable { OptionsSheetOpenState() }
    val isTagSheetOpen = rememberSaveable { OptionsSheetOpenState() }
    val isCustomListSelectionOpen = rememberSaveable { CustomListSelectionOpenState() }

    // Pulling sends OnRefresh, and the indicator follows isRefreshing rather than state.isLoading.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.onEvent(PSNTrophiesEvent.OnRefresh) },
        modifier = Modifier.fillMaxSize()
    ) {
        // Only the bottom of paddingValues pads the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
            content = PSNTrophiesLazyListContent(
                state = state,
                isSortFilterSheetOpen = isSortFilterSheetOpen,
                isOptionsSheetOpen = isOptionsSheetOpen,
                viewModel = viewModel,
                context = context,
                colors = colors,
                spacing = spacing,
                dimens = dimens,
            )
        )
    }

    // Drawn after the refresh box, so the loader sits on top of the list. It shows only while
    // loading with an empty trophy list, so a reload of a filled list keeps the rows visible.
    if (state.isLoading && state.trophies.isEmpty()) {
        LoadingScreen()
    }

    // Dismissing the sheet clears all four flags, so the next open starts with only the flag that
    // opened it.
    if (isSortFilterSheetOpen.value || isOptionsSheetOpen.value || isTagSheetOpen.value || isCustomListSelectionOpen.value) {
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen.value = false
                isOptionsSheetOpen.value = false
                isTagSheetOpen.value = false
                isCustomListSelectionOpen.value = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { PSNTrophiesScreenInsets() }
        ) {
            // When several flags are true, this chain shows the first one in the order
            // sort/filter, options, tag, custom list. For example, with options and tag both true,
            // the options list shows.
            if (isSortFilterSheetOpen.value) {
                // checkNotNull throws IllegalStateException when there is no store owner or
                // getActivity returns null. The result handler is remembered with the flag holder
                // as its key, so it is rebuilt only when that holder changes.
                SortFilterScreen(
                    viewModel = sortFilterViewModel(
                        content = viewModel.sortFilterContent(),
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = checkNotNull(context.getActivity())
                    ),
                    paddingValues = paddingValues,
                    onResult = remember(isSortFilterSheetOpen) { PSNTrophiesSortFilterHandler(viewModel, isSortFilterSheetOpen) },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            } else if (isOptionsSheetOpen.value) {
                ActionSheet(
                    options = state.extraActions.map {
                        // The TAG action shows the game-specific tag title, and every other action
                        // uses its own title resource.
                        ActionSheetItem(
                            tag = it.value,
                            title = if (it == ListActionType.TAG) stringResource(R.string.tag_game) else stringResource(it.title),
                            icon = it.iconResId,
                            type = it.actionSheetType
                        )
                    },
                    paddingValues = paddingValues,
                    onSelect = ListActionSelected(isOptionsSheetOpen, viewModel, isTagSheetOpen, isCustomListSelectionOpen)
                )
            } else if (isTagSheetOpen.value) {
                // The tag target id comes from idToMatchTag(null), with an empty parent id and the
                // PSN_GAME tag type.
                TagItemScreen(
                    viewModel = tagItemViewModel(
                        itemId = viewModel.game.idToMatchTag(null),
                        parentId = "",
                        tagType = ListTagType.PSN_GAME,
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = checkNotNull(context.getActivity())
                    ),
                    paddingValues = paddingValues,
                    onFinish = PSNTrophiesTagSheetCloser(isTagSheetOpen)
                )
            } else if (isCustomListSelectionOpen.value) {
                // onCreateNewList calls the caller without clearing any flag. onFinished receives
                // only the custom-list flag.
                CustomPsnListSelectScreen(
                    viewModel = customPsnListSelectViewModel(
                        itemData = viewModel.customListItemData(),
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = checkNotNull(context.getActivity())
                    ),
                    paddingValues = paddingValues,
                    onCreateNewList = { onCreateCustomList() },
                    onFinished = CloseCustomListSelection(isCustomListSelectionOpen)
                )
            }
        }
    }

    // Dismissing only sends OnDismissAlert. The alert disappears once state.errorAlert becomes
    // null.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNTrophiesEvent.OnDismissAlert) }
        )
    }
}
