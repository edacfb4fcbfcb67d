/*
 * Turns CustomListViewModel state into the screen and sends taps back as CustomListEvent values or
 * onAction calls. The uiEvent flow carries Navigate and NavigateUp out to the two callbacks.
 * state.layout picks a LazyColumn or a three-column staggered grid, both sharing one fading edge
 * and one padding, and an empty state replaces them when there are no items and nothing is
 * loading. A single remembered flag opens the extras sheet, whose selections go to
 * CustomListActionHandler. The error alert and the delete prompt each show while their state field
 * is non-null, and both dismiss through OnDismissAlert.
 */
package com.fenlerel.profile_presentation.custom_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.alert.Prompt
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
import androidx.compose.ui.graphics.Brush

/**
 * One custom list: a header with the list's actions, the games as rows (LIST) or a grid
 * (COLLECTION), an extras sheet, and the delete prompt and error alert from the view model.
 */
@Composable
fun CustomListScreen(
    viewModel: CustomListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit
) {
    // Collection starts once when the screen enters composition.
    LaunchedEffect(true) {
        // Every other UIEvent type falls to the empty branch and is dropped; the constant key
        // keeps recomposition from restarting the collection.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val state = viewModel.state
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This uses plain remember, unlike the rememberSaveable flags on the other list screens, so
    // the flag is rebuilt from CustomListExtraOptionsState() when the activity is recreated.
    val isExtraOptionsSheetOpen = remember { CustomListExtraOptionsState() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
    ) {
        // With items, the list or grid shows even while loading. With no items, the empty state
        // appears only once loading has finished.
        if (state.items.isNotEmpty()) {
            val gradient = Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current)
            // Top padding is system inset + header height + header spacing, so content starts
            // under the overlaid header; for example, 24dp, 56dp and 8dp give 88dp. The bottom
            // gets 10dp beyond the inset, the same as the row gap.
            val listPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + spacing.listHeaderBottomSpacing,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            )
            // Each branch builds its own lazy container, so the scroll position is not carried
            // over when the layout switches.
            when (state.layout) {
                ListDisplayType.LIST -> LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .fadingEdge(gradient),
                    contentPadding = listPadding,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The description is a separate item, added only when not blank, and it
                    // appears only in the LIST layout; the grid branch never shows it.
                    if (state.description.isNotBlank()) {
                        item(key = "list_description") {
                            Text(
                                text = state.description,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 30.dp, end = 30.dp),
                                color = colors.secondaryTextColor,
                                fontSize = 13.sp,
                                lineHeight = 17.sp
                            )
                        }
                    }
                    // index counts games only, so the first game is ranked "1" even with a
                    // description item above it; five games give positions 1 to 5. Game ids key
                    // the rows and must be unique in state.items, or LazyColumn throws.
                    items(count = state.items.size, key = { state.items[it].game.id }) { index ->
                        val item = state.items[index]
                        // The rank timeline runs unbroken from the first row to the last.
                        CustomListRow(
                            name = item.game.name,
                            position = (index + 1).toString(),
                            imageUrl = viewModel.gameCoverUrl(item.game.id),
                            rating = item.rating,
                            positionResId = TimelineSegment.icon(index > 0, index < state.items.lastIndex),
                            ranked = item.ranked,
                            onClick = { viewModel.onEvent(CustomListEvent.OnGameSelected(item.game)) }
                        )
                    }
                }
                ListDisplayType.COLLECTION -> {
                    // This is built once per composition of this branch. It is then called for
                    // each cell with the grid's item scope and the cell index.
                    val itemContent = CustomListItemContent(state, viewModel)
                    // Fixed(3) always splits the width into three columns, whatever the screen
                    // size.
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxSize()
                            .fadingEdge(gradient),
                        contentPadding = listPadding
                    ) {
                        items(count = state.items.size, key = { state.items[it].game.id }) { index ->
                            itemContent(this, index)
                        }
                    }
                }
            }
        } else if (!state.isLoading) {
            // The button shows only if state.displayEmptyStateButton is true, and it calls
            // onAction(ADD) just like an ADD header action.
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                title = state.emptyStateTitle.asString(context),
                message = state.emptyStateMessage.asString(context),
                buttonTitle = if (state.displayEmptyStateButton) stringResource(R.string.add_games) else null,
                onClick = { viewModel.onAction(ListActionType.ADD, context) }
            )
        }

        // Drawn after the list, so the header sits on top of the scrolling content.
        ListHeader(
            title = state.title,
            iconResId = state.iconResId,
            iconUrl = state.iconUrl,
            subtitle = "",
            username = state.username,
            avatarId = state.avatarId,
            avatarUrl = state.avatarUrl,
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = { actionType ->
                when (actionType) {
                    // Only EXTRAS is handled locally. There is no FILTER branch here, so every
                    // other action, FILTER included, goes to viewModel.onAction.
                    ListActionType.EXTRAS -> isExtraOptionsSheetOpen.value = true
                    else -> viewModel.onAction(actionType, context)
                }
            },
            onUserSelected = { viewModel.onEvent(CustomListEvent.OnUserSelected) }
        )

        // This sits inside the Box and after the header, so the loading screen is drawn above both
        // the content and the header.
        if (state.isLoading) {
            LoadingScreen()
        }
    }

    if (isExtraOptionsSheetOpen.value) {
        ModalBottomSheet(
            onDismissRequest = { isExtraOptionsSheetOpen.value = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { CustomListWindowInsets() }
        ) {
            // DELETE is the one action whose title is replaced, with R.string.delete_list; the
            // rest use their own title resources. Each item is tagged with the action's value.
            ActionSheet(
                options = state.extraActions.map { action ->
                    ActionSheetItem(
                        tag = action.value,
                        title = if (action == ListActionType.DELETE) stringResource(R.string.delete_list)
                            else stringResource(action.title),
                        icon = action.iconResId,
                        type = action.actionSheetType
                    )
                },
                paddingValues = paddingValues,
                onSelect = CustomListActionHandler(viewModel, isExtraOptionsSheetOpen, context)
            )
        }
    }

    // Dismissing sends OnDismissAlert, and the alert stays until the view model clears
    // state.errorAlert.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(CustomListEvent.OnDismissAlert) }
        )
    }

    // The prompt's dismiss uses the same OnDismissAlert event as the error alert. Both can be on
    // screen at once if both fields are non-null.
    state.deleteListPrompt?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context),
            message = prompt.message.asString(context),
            actions = prompt.actions,
            onDismiss = { viewModel.onEvent(CustomListEvent.OnDismissAlert) }
        )
    }
}
