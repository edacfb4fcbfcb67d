/*
 * Lists the favourite games from FavouritesViewModel state as numbered, swipeable rows under an
 * overlaid header, falling back to an empty state, with loading, error and two modal sheets
 * composed after. User input goes back as FavouritesEvent values or onAction calls, and navigation
 * comes back on the uiEvent flow and is forwarded to onNavigate. The header actions FILTER and
 * EXTRAS set two saveable flags. Only one sheet is composed at a time, with the sort/filter sheet
 * first if both are set.
 */
package com.fenlerel.profile_presentation.favourites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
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
import com.fenlerel.core_ui.model.TimelineSegment
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

@Composable
fun FavouritesScreen(
    viewModel: FavouritesViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    // Collected once while the screen is shown; only navigation events are handled here.
    LaunchedEffect(true) {
        // Non-Navigate events are consumed and ignored. The constant key keeps recomposition from
        // restarting this collection, while leaving composition ends it.
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Navigate) onNavigate(event)
        }
    }
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val state = viewModel.state
    val sortFilterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This flag is used as a plain Boolean through by-delegation. The extras flag below keeps its
    // holder instead, since that holder is passed to FavouriteActionHandler.
    var isSortFilterSheetOpen by rememberSaveable { FavouritesSortFilterSheetState() }
    val extraOptionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isExtraOptionsSheetOpen = rememberSaveable { FavouritesExtraOptionsSheetState() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
    ) {
        // Any games show the list, loading or not. With no games, the empty state shows only after
        // loading. With no games during loading, just the header and loading screen appear.
        if (state.games.isNotEmpty()) {
            // The first-row offset is system top inset + header height + header spacing, for
            // example 24dp + 56dp + 8dp = 88dp. Rows begin below the header that is drawn over
            // them and can still scroll beneath it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current)),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(
                    top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + spacing.listHeaderBottomSpacing,
                    bottom = paddingValues.calculateBottomPadding()
                )
            ) {
                // Rows are keyed by game id, which must be unique in state.games since LazyColumn
                // throws on a repeated key. The key keeps each swipe state with its game as rows
                // come and go.
                items(count = state.games.size, key = { state.games[it].game.id }) { index ->
                    val item = state.games[index]
                    // Swiping a row away removes the game, for the owner of the list only.
                    val dismissState = rememberSwipeToDismissBoxState(
                        confirmValueChange = {
                            if (it == SwipeToDismissBoxValue.EndToStart) {
                                // The callback answers false in every case, so the swipe never
                                // completes. The row slides back, and it vanishes only if the view
                                // model removes the game from state.games in response.
                                viewModel.onEvent(FavouritesEvent.OnRemoveGameSelected(item))
                            }
                            false
                        }
                    )
                    // Only end-to-start swipes exist, and only when state.canDeleteGames is true.
                    SwipeToDismissBox(
                        state = dismissState,
                        backgroundContent = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Red)
                                    .padding(end = 20.dp),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                Text(text = stringResource(R.string.remove), color = Color.White)
                            }
                        },
                        enableDismissFromStartToEnd = false,
                        enableDismissFromEndToStart = state.canDeleteGames
                    ) {
                        // position is 1-based, so index 0 shows "1". The row's background hides
                        // the red layer except where the row is dragged. TimelineSegment.icon gets
                        // (index > 0, index < last): two games give (false, true) then (true,
                        // false), and one game gives (false, false).
                        FavouriteGameRow(
                            modifier = Modifier.background(colors.primaryBackgroundColor),
                            name = item.game.name,
                            imageUrl = viewModel.gameCoverUrl(item.game.id),
                            position = (index + 1).toString(),
                            positionResId = TimelineSegment.icon(index > 0, index < state.games.size - 1),
                            tint = colors.primaryTextColor,
                            onClick = { viewModel.onEvent(FavouritesEvent.OnGameSelected(item)) }
                        )
                    }
                }
            }
        } else if (!state.isLoading) {
            // The add button appears only when state.displayEmptyStateButton is true, and it makes
            // the same onAction(ADD) call that an ADD header action would.
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                title = state.emptyStateTitle.asString(context),
                message = state.emptyStateMessage.asString(context),
                buttonTitle = if (state.displayEmptyStateButton) stringResource(R.string.add_games) else null,
                onClick = { viewModel.onAction(ListActionType.ADD, context) }
            )
        }

        // Drawn after the list so rows scroll beneath the header.
        ListHeader(
            title = stringResource(UserListType.FAVOURITES.title),
            iconResId = UserListType.FAVOURITES.iconResId,
            subtitle = state.subtitle.asString(context),
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = {
                when (it) {
                    // These two actions stay local and open a sheet; all other action types go to
                    // viewModel.onAction with the context.
                    ListActionType.FILTER -> isSortFilterSheetOpen = true
                    ListActionType.EXTRAS -> isExtraOptionsSheetOpen.value = true
                    else -> viewModel.onAction(it, context)
                }
            }
        )
    }

    // This is tied to state.isLoading alone, so it can show over rows that are already present.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Dismissing sends only OnDismissAlert; the alert stays while state.errorAlert is non-null.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(FavouritesEvent.OnDismissAlert) }
        )
    }

    // The sort/filter view model is fetched only while this sheet is open. The two !! require a
    // ViewModelStoreOwner in the composition and a context whose getActivity is non-null, or this
    // throws.
    if (isSortFilterSheetOpen) {
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )
        // Closing by swipe, outside tap or back press gives no result and passes the current
        // sortFilterContent to reset. A result from SortFilterScreen closes the sheet and goes to
        // sortFilterResult without any reset.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortFilterViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sortFilterSheetState,
            dragHandle = {},
            contentWindowInsets = { FavouritesScreenInsets() }
        ) {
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
    } else if (isExtraOptionsSheetOpen.value) {
        // Composed only while the sort/filter flag is false. Each extra action becomes an
        // ActionSheetItem tagged with its value.
        ModalBottomSheet(
            onDismissRequest = { isExtraOptionsSheetOpen.value = false },
            sheetState = extraOptionsSheetState,
            dragHandle = {},
            contentWindowInsets = { FavouritesScreenInsets() }
        ) {
            ActionSheet(
                options = state.extraActions.map {
                    ActionSheetItem(
                        tag = it.value,
                        title = stringResource(it.title),
                        icon = it.iconResId,
                        type = it.actionSheetType
                    )
                },
                paddingValues = paddingValues,
                onSelect = FavouriteActionHandler(isExtraOptionsSheetOpen, viewModel, context)
            )
        }
    }
}
