/*
 * Draws a screen that lists earned platinum trophies from a `PSNPlatinumsViewModel`, choosing
 * between a loading indicator, a multi-lane staggered grid, a single-column list, or a logged-out
 * status panel based on `viewModel.state`. A header bar with action buttons sits over the list
 * content. A modal bottom sheet serves both a sort/filter screen and an extra-actions menu. Every
 * user interaction goes back to the view model through `onEvent`, except navigation, which comes
 * out of `viewModel.uiEvent`, and list customisation, which goes to `onCustomiseList`.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatus
import com.fenlerel.playstation_network_presentation.platinum.components.PSNPlatinumItemColumn
import com.fenlerel.playstation_network_presentation.platinum.components.PSNPlatinumItemRow
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterViewModel
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

/**
 * The caller owns navigation and the customise flow; this composable only forwards events to the
 * three callbacks and the view model.
 */
@Composable
fun PSNPlatinumScreen(
    onNavigate: (UIEvent.Navigate) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    paddingValues: PaddingValues,
    viewModel: PSNPlatinumsViewModel
) {
    // The constant key starts this collector once when the screen enters composition and keeps it
    // running until it leaves. Only `Navigate` events are forwarded; every other `UIEvent` is
    // dropped.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                else -> {}
            }
        }
    }

    val spacing = localSpacing.current
    val dimens = localDimens.current
    val context = LocalContext.current
    val colors = localAreaXColors.current
    // Every branch below reads this one state object, so the layout choice, the toggles and the
    // sheet visibility all follow from it.
    val state = viewModel.state

    // The sheet state is created even while no sheet is shown, so it is remembered across opening
    // and closing. `skipPartiallyExpanded` makes the sheet open straight to full height.
    val sortSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The header below is inside this branch, so it appears while loading as well as over the
    // list, but never in the logged-out state.
    if(state.isLoggedIn) {
        if (state.isLoading) {
            LoadingScreen()
        } else {
            // One mask serves both the grid and the list, and `fadingEdge` applies it to either
            // container.
            val mask = Brush.listGradient(
                spacing = spacing,
                paddingValues = paddingValues,
                dimens = dimens,
                false,
                LocalConfiguration.current
            )

            // Two or more lanes use the staggered grid; a count of one (or less) falls through to
            // the plain column list.
            if(state.numberOfColumns > 1) {
                val gridState = rememberLazyStaggeredGridState()
                LazyVerticalStaggeredGrid(
                    modifier = Modifier
                        .fillMaxSize()
                        .fadingEdge(mask),
                    columns = StaggeredGridCells.Fixed(state.numberOfColumns),
                    state = gridState,
                    verticalItemSpacing = state.verticalPadding.dp,
                    horizontalArrangement =  Arrangement.spacedBy(state.horizontalPadding.dp),
                    contentPadding = PaddingValues(
                        top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 5.dp,
                        bottom = paddingValues.calculateBottomPadding()
                    )
                ) {

                    // Filler cells come before the trophies to build a first row and offset
                    // alternate lanes. Three lanes get 3 cells; any other count gets twice the
                    // lane count. For example, 2 lanes gives 4 cells and 4 lanes gives 8.
                    items(
                        count = if(state.numberOfColumns == 3) state.numberOfColumns else state.numberOfColumns * 2
                    ) { index ->
                        if(state.numberOfColumns == 3) {
                            // With all lanes empty, the first three cells land one per lane, so
                            // index 1 is the middle lane and holds the total.
                            if(index == 1) {
                                PSNPlatinumTotalColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(70.dp),
                                    total = state.items.size
                                )
                            } else if(index == 0 || index == 2) {
                                // The outer spacers are shorter than the 70dp total by
                                // `staggeredPadding`, so the middle lane's first trophy starts
                                // lower than the outer lanes' trophies. `maxOf` keeps the height
                                // from going negative when `staggeredPadding` exceeds 70.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(maxOf(0.dp, 70.dp - state.staggeredPadding.dp))
                                )
                            }
                        } else if(state.numberOfColumns == 2 && index == 0 || state.numberOfColumns == 4 && index == 1) {
                            // `&&` binds tighter than `||`, so this reads as (2 lanes and index 0)
                            // or (4 lanes and index 1). With 4 lanes, the left and right halves of
                            // the total sit in the two middle lanes.
                            PSNPlatinumTotalLeft(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            )
                        } else if(state.numberOfColumns == 2 && index == 1 || state.numberOfColumns == 4 && index == 2) {
                            PSNPlatinumTotalRight(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp),
                                total = state.items.size
                            )
                        } else if(index > state.numberOfColumns - 1) {
                            // Cells after the first row alternate between 0dp and
                            // `staggeredPadding`. Trace for 2 lanes: cells 0 and 1 are 60dp each.
                            // Cell 2 (0dp) goes to lane 0, which grows to 60 plus one item
                            // spacing. Cell 3 then goes to the shorter lane 1 and pushes it down
                            // by `staggeredPadding`. The first trophy therefore starts in lane 0,
                            // and lane 1 stays offset.
                            if(index % 2 == 0) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.dp)
                                )
                            } else {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(state.staggeredPadding.dp)
                                )
                            }

                        } else {
                            // These are first-row cells that hold no total, such as lanes 0 and 3
                            // with 4 lanes. With 5 or more lanes, no condition above matches, so
                            // every first-row cell is a 60dp spacer and no total is shown.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            )
                        }
                    }

                    // Trophy cells have no keys, so they are identified by position after the
                    // filler cells.
                    items(
                        count = state.items.size
                    ) { index ->
                        val item = state.items[index]

                        // Each display toggle in the state turns into a null argument when it is
                        // off. The cell itself decides how to lay out whatever fields remain.
                        PSNPlatinumItemColumn(
                            prominentIcon = state.layoutType,
                            showBackground = state.showBackground,
                            iconUrl = if(state.showTrophyIcon) item.trophyIconUrl else null,
                            showPlatinum = state.showPlatinum,
                            logoUrl = if(state.showLogo) item.logoUrl else null,
                            name = if(state.showName) item.name else null,
                            date = if(state.showEarnedDate) item.earnedDate.asString(context) else null,
                            rarity = if(state.showRarity) item.rarity.asString(context) else null,
                            numberOfColumns = state.numberOfColumns,
                            isLogoSquare = item.isLogoSquare,
                            onClick = {
                                viewModel.onEvent(PSNPlatinumEvent.OnPlatinumSelected(item))
                            }
                        )
                    }
                }
            } else {
                val listState = rememberLazyListState()

                // In single-column mode the horizontal padding becomes content padding on both
                // sides. In the grid it is the gap between lanes instead.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .fadingEdge(mask),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = state.horizontalPadding.dp,
                        end = state.horizontalPadding.dp,
                        top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                    verticalArrangement = Arrangement.spacedBy(state.verticalPadding.dp)
                ) {
                    // Only this total row has a stable key; the trophy rows below are keyed by
                    // position.
                    item(
                        key = "header"
                    ) {
                        PSNPlatinumTotalColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(70.dp),
                            total = state.items.size
                        )
                    }

                    items(
                        count = state.items.size
                    ) { index ->
                        val item = state.items[index]

                        PSNPlatinumItemRow(
                            layoutType = state.layoutType,
                            showBackground = state.showBackground,
                            iconUrl = if(state.showTrophyIcon) item.trophyIconUrl else null,
                            showPlatinum = state.showPlatinum,
                            logoUrl = if(state.showLogo) item.logoUrl else null,
                            name = if(state.showName) item.name else null,
                            date = if(state.showEarnedDate) item.earnedDate.asString(context) else null,
                            rarity = if(state.showRarity) item.rarity.asString(context) else null,
                            numberOfColumns = state.numberOfColumns,
                            isLogoSquare = item.isLogoSquare,
                            onClick = {
                                viewModel.onEvent(PSNPlatinumEvent.OnPlatinumSelected(item))
                            }
                        )
                    }
                }
            }
        }


        // The header is emitted after the list content. Both containers add
        // `dimens.listHeaderHeight` to their top content padding so their first cells start below
        // it. Header button presses go through the same `OnAction` event as the extra-actions
        // menu.
        ListHeader(
            title = stringResource(id = R.string.platinums),
            subtitle = state.subtitle.asString(context),
            iconResId = com.fenlerel.psn_domain.R.drawable.ic_psn_platinum_filled,
            actions = state.actions,
            topPadding = paddingValues.calculateTopPadding(),
            onButtonClick = {
                viewModel.onEvent(PSNPlatinumEvent.OnAction(it))
            }
        )
    } else {
        // When logged out, neither the list nor the header is drawn; tapping the status panel
        // sends `OnLogin`.
        PSNLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
            onClick = {
                viewModel.onEvent(PSNPlatinumEvent.OnLogin)
            }
        )
    }


    // One bottom sheet serves two menus. If both flags are set, the sort/filter screen wins.
    if(state.isSortFilterSheetOpen || state.isExtraOptionsSheetOpen) {
        // The sort/filter view model is built from the current `sortFilterContent()` whenever the
        // sheet is composed, using the local store owner and the host activity.
        val sortViewModel: SortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!,
        )

        ModalBottomSheet(
            onDismissRequest = {
                if(state.isSortFilterSheetOpen) {
                    // Only the sort/filter sheet resets its view model back to the list's current
                    // content on dismiss. Either sheet is then closed with the same
                    // `OnDismissSortFilter` event.
                    sortViewModel.reset(viewModel.sortFilterContent())
                }
                viewModel.onEvent(PSNPlatinumEvent.OnDismissSortFilter)
            },
            sheetState = sortSheetState,
            dragHandle = { },
            contentWindowInsets = {
                WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
            }
        ) {
            // The empty drag handle and zero window insets leave all spacing to the sheet content,
            // which receives `paddingValues` directly.
            if(state.isSortFilterSheetOpen) {
                // On a result, the sheet is closed first and then the result is handed to the view
                // model.
                SortFilterScreen(
                    viewModel = sortViewModel,
                    paddingValues = paddingValues,
                    onResult = { result ->
                        viewModel.onEvent(PSNPlatinumEvent.OnDismissSortFilter)
                        viewModel.sortFilterResult(result)
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            } else {
                // Each option's tag is the action's `value`, and `onSelect` receives it back as
                // `id` to look up its `ListActionType`.
                ActionSheet(
                    options = state.extraActions.map {
                        // Titles come from the view model, so the labels shown here match those
                        // used for the same actions elsewhere in the state.
                        ActionSheetItem(
                            tag = it.value,
                            title = viewModel.actionTitle(it).asString(context),
                            icon = it.iconResId,
                            type = it.actionSheetType
                        )
                    },
                    paddingValues = paddingValues,
                    onSelect = { id ->
                        viewModel.onEvent(PSNPlatinumEvent.OnDismissSortFilter)
                        when(val type = ListActionType.type(id)) {
                            // Customisation leaves this screen through the caller, using the
                            // platinum list's id. An id that maps to no type is ignored, and any
                            // other type is handled like a header button press.
                            ListActionType.CUSTOMIZE -> onCustomiseList(UserPsnListType.PLATINUMS.listId)
                            null -> { }
                            else -> viewModel.onEvent(PSNPlatinumEvent.OnAction(type))
                        }
                    }
                )
            }
        }
    }

}
