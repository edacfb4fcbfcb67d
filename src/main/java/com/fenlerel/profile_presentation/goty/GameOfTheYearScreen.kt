/*
 * Draws the Game of the Year list screen from the view model's state and sends user taps back to
 * it as events or list actions. The view model's `uiEvent` flow drives navigation, and its `state`
 * picks which content shows: the year rows, an empty state, or a loading overlay. A fixed header
 * overlays the list, and its options icon opens a bottom sheet. That sheet is controlled by one
 * saveable flag, and choosing an entry maps its tag back to a `ListActionType`. Error alerts are
 * shown for as long as the state holds one.
 */
package com.fenlerel.profile_presentation.goty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.EmptyState
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R

@Composable
fun GameOfTheYearScreen(
    onNavigate: (UIEvent.Navigate) -> Unit,
    paddingValues: PaddingValues,
    viewModel: GameOfTheYearViewModel
) {
    // The key is constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves. Only `Navigate` events are forwarded; every other event type is
    // dropped here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.Navigate -> onNavigate(uiEvent)
                else -> {}
            }
        }
    }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val state = viewModel.state
    // Passing `true` skips the partially expanded state, so the sheet opens fully expanded.
    val sheetState = rememberModalBottomSheetState(true)
    // `rememberSaveable` keeps the sheet open across configuration changes.
    var isExtraOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize().background(colors.primaryBackgroundColor)
    ) {
        // Box children draw in order, so the list is painted first and the header and loading
        // overlay drawn later sit on top of it.
        if (state.items.isNotEmpty()) {
            val configuration = LocalConfiguration.current
            val gradient = Brush.listGradient(spacing, paddingValues, dimens, false, configuration)
            val listState = rememberLazyListState()

            // The top content padding stacks the system inset, the header height and the header
            // spacing so the first row starts below the overlaid header. For example, a 24.dp
            // inset, 56.dp header and 8.dp spacing put the first row 88.dp down.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(gradient),
                state = listState,
                contentPadding = PaddingValues(
                    top = paddingValues.calculateTopPadding()
                            + dimens.listHeaderHeight
                            + spacing.listHeaderBottomSpacing,
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The year is the item key, so each year must appear only once, because
                // `LazyColumn` rejects duplicate keys.
                items(
                    state.items.size,
                    key = { state.items[it].winner.year }
                ) { index ->
                    val item = state.items[index]
                    // Runner-ups are nullable, so each runner-up's cover id and click handler are
                    // guarded separately, while the winner is always present.
                    GameOfTheYearRow(
                        modifier = Modifier.fillMaxWidth(),
                        year = item.winner.year,
                        winnerImageUrl = viewModel.gameCoverUrl(item.winner.game.id),
                        runnerUpLeftUrl = viewModel.gameCoverUrl(item.runnerUpLeft?.game?.id ?: ""),
                        runnerUpRightUrl = viewModel.gameCoverUrl(item.runnerUpRight?.game?.id ?: ""),
                        onWinnerClick = {
                            viewModel.onEvent(GameOfTheYearEvent.OnGameSelected(item.winner.game))
                        },
                        onLeftRunnerUpClick = {
                            item.runnerUpLeft?.game?.let {
                                // A tap on a missing runner-up does nothing, because the `let`
                                // only runs when a game exists.
                                viewModel.onEvent(GameOfTheYearEvent.OnGameSelected(it))
                            }
                        },
                        onRightRunnerUpClick = {
                            item.runnerUpRight?.game?.let {
                                viewModel.onEvent(GameOfTheYearEvent.OnGameSelected(it))
                            }
                        }
                    )
                }
            }
        } else if (!state.isLoading) {
            // The empty state appears only when there are no items and loading has finished. While
            // loading with an empty list, only the header and the loading overlay are visible.
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                title = state.emptyStateTitle.asString(context),
                message = state.emptyStateMessage.asString(context),
                buttonTitle = if (state.displayEmptyStateButton)
                    stringResource(R.string.add_games) else null
            ) {
                // The button's title is null when `displayEmptyStateButton` is false; this
                // callback issues the `ADD` list action.
                viewModel.onAction(ListActionType.ADD, context)
            }
        }

        // Centered logo + right-aligned top-right icon
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.listHeaderHeight + paddingValues.calculateTopPadding())
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    top = paddingValues.calculateTopPadding()
                ),
            contentAlignment = Alignment.Center
        ) {
            // The Box's `Center` alignment centres the title image, while the full-size Row below
            // pushes the options icon to the top end.
            Image(
                painter = painterResource(com.fenlerel.profile_domain.R.drawable.game_of_the_year_text),
                contentDescription = "",
                modifier = Modifier.height(30.dp),
                contentScale = ContentScale.Fit
            )
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // `clickable` is applied before `padding`, so the whole 50.dp-wide, full-height
                // area responds to taps while the icon itself is inset by 10.dp.
                Icon(
                    painter = painterResource(com.fenlerel.core_ui.R.drawable.options_button),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp)
                        .clickable { isExtraOptionsSheetOpen = true }
                        .padding(10.dp),
                    tint = colors.primaryTextColor
                )
            }
        }

        // Drawn last, the loading screen covers both the list and the header while `isLoading` is
        // true.
        if (state.isLoading) {
            LoadingScreen()
        }
    }

    if (isExtraOptionsSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = { isExtraOptionsSheetOpen = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Each extra action becomes a sheet item whose tag is the action's `value`, and that
            // tag is the only thing the selection callback gets back.
            val actions = buildList {
                state.extraActions.forEach {
                    add(
                        ActionSheetItem(
                            tag = it.value,
                            title = stringResource(it.title),
                            icon = it.iconResId,
                            type = it.actionSheetType
                        )
                    )
                }
            }
            ActionSheet(
                options = actions,
                paddingValues = paddingValues
            ) { item ->
                isExtraOptionsSheetOpen = false
                // The sheet flag is cleared before the action runs. A tag that
                // `ListActionType.type` cannot map yields null, and nothing is dispatched.
                ListActionType.type(item)?.let { type ->
                    viewModel.onAction(type, context)
                }
            }
        }
    }

    // The alert stays composed for as long as `state.errorAlert` is non-null, so dismissing it
    // relies on the view model clearing that field.
    if (state.errorAlert != null) {
        ErrorAlert(
            title = state.errorAlert.title.asString(context),
            message = state.errorAlert.message.asString(context),
        ) {
            // Dismissal is reported as an event rather than hidden locally.
            viewModel.onEvent(GameOfTheYearEvent.OnDismissAlert)
        }
    }
}
