/*
 * Shows a custom trophy list driven by a view model. It reads `viewModel.state` for the header,
 * description, alerts and loading flag, then shows either an empty state or a `LazyColumn`. The
 * rows come from paged trophies when `isSortFilterList` is set and from `state.trophies`
 * otherwise. Taps on rows, header actions and sheet options become `PSNCustomTrophyListEvent`s
 * passed to `viewModel.onEvent`, except filter, extras and customise, which are handled on the
 * screen. Navigation requests arrive through `viewModel.uiEvent` and are forwarded to the
 * callbacks, and two saveable flags choose what the single shared bottom sheet shows.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.extensions.orFalse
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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.trophy.PSNTrophyRow
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterViewModel
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import java.util.UUID

/**
 * The callbacks carry navigation out of the screen: `onNavigate` gets a route from a ui event,
 * `onCustomiseList` gets `viewModel.listId`, and `onCreateCustomList` gets the filter string from
 * a `CreateCustomList` event.
 */
@Composable
fun PSNCustomTrophyListScreen(
    viewModel: PSNCustomTrophyListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (Any) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (String) -> Unit
) {
    //Helpers
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    //State
    val state = viewModel.state
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both sheet flags use `rememberSaveable`, so an open sheet stays open across configuration
    // changes such as rotation.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    //UI
    val brush = Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current, false)
    // Collected on every composition, but these paged items are only read when
    // `state.isSortFilterList` is true.
    val trophies = viewModel.trophies.collectAsLazyPagingItems()

    //Listeners
    LaunchedEffect(true) {
        // The effect key is the constant `true`, so it starts once when the screen enters
        // composition. `collect` then suspends there for as long as the screen stays composed, and
        // it is cancelled when the screen leaves.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is PSNCustomTrophyListUiEvent.Navigate -> {
                    onNavigate(event.route)
                }
                is PSNCustomTrophyListUiEvent.NavigateUp -> {
                    onNavigateUp()
                }
                is PSNCustomTrophyListUiEvent.CreateCustomList -> {
                    onCreateCustomList(event.filter)
                }
            }
        }
    }

    //Views
    if (state.isEmptyList) {
        // The empty state's button sends the same `ADD_TO_LIST` action that a header button would,
        // so the view model handles both the same way.
        EmptyState(
            title = state.emptyState.title.asString(context),
            message = state.emptyState.message.asString(context),
            buttonTitle = state.emptyState.buttonTitle?.asString(context),
            onClick = {
                viewModel.onEvent(PSNCustomTrophyListEvent.OnActionSelected(ListActionType.ADD_TO_LIST))
            }
        )
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The description gets its own item with a fixed key, and only when it has
            // non-whitespace text.
            if (state.description.isNotBlank()) {
                item(
                    key = "list_description"
                ) {
                    Text(
                        text = state.description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 30.dp,
                                end = 30.dp
                            ),
                        color = LocalAreaXColors.current.secondaryTextColor,
                        fontSize = 13.sp,
                        lineHeight = 17.sp
                    )
                }
            }

            // With paging, `trophies[index]` returns null for a placeholder whose page has not
            // loaded yet, so that slot renders nothing. Reading the index also lets the paging
            // library fetch more pages as the user scrolls.
            if (state.isSortFilterList) {
                items(
                    count = trophies.itemCount
                ) { index ->
                    trophies[index]?.let { trophy ->
                        PSNTrophyRow(
                            name = trophy.trophy?.trophyName.orEmpty(),
                            detail = trophy.trophy?.trophyDetail.orEmpty(),
                            info = trophy.detail.asString(context),
                            trophyType = trophy.trophy?.trophyType ?: PSNTrophyType.BRONZE,
                            hidden = trophy.trophy?.hidden.orFalse() && !trophy.progress.trophyEarned,
                            locked = !trophy.progress.trophyEarned,
                            imageUrl = trophy.trophy?.trophyIconUrl.orEmpty(),
                            progress = trophy.progress.progressPercentage?.toInt(),
                            gameName = trophy.game?.sanitizedName.orEmpty(),
                            rarity = trophy.rarity.asString(context),
                            backgroundColor = LocalAreaXColors.current.displayViewBackgroundColor,
                            onClick = {
                                viewModel.onEvent(PSNCustomTrophyListEvent.OnTrophySelected(trophy))
                            }
                        )
                    }
                }
            } else {
                // The non-paged rows are keyed by `uniqueTrophyId`. A trophy without an id gets a
                // random UUID created at the moment its key is asked for.
                items(
                    count = state.trophies.size,
                    key = { index ->
                        state.trophies[index].trophy?.uniqueTrophyId ?: UUID.randomUUID()
                    }
                ) { index ->
                    val item = state.trophies[index]
                    // This is the same row mapping as the paged branch, with BRONZE as the default
                    // type when the trophy data is null.
                    PSNTrophyRow(
                        name = item.trophy?.trophyName.orEmpty(),
                        detail = item.trophy?.trophyDetail.orEmpty(),
                        info = item.detail.asString(context),
                        trophyType = item.trophy?.trophyType ?: PSNTrophyType.BRONZE,
                        hidden = item.trophy?.hidden.orFalse() && !item.progress.trophyEarned,
                        locked = !item.progress.trophyEarned,
                        imageUrl = item.trophy?.trophyIconUrl.orEmpty(),
                        progress = item.progress.progressPercentage?.toInt(),
                        gameName = item.game?.sanitizedName.orEmpty(),
                        rarity = item.rarity.asString(context),
                        backgroundColor = LocalAreaXColors.current.displayViewBackgroundColor,
                        onClick = {
                            viewModel.onEvent(PSNCustomTrophyListEvent.OnTrophySelected(item))
                        }
                    )
                }
            }
        }
    }

    // The header is composed after the list. `iconResId` falls back to -1 when it is null.
    ListHeader(
        title = state.name,
        iconResId = state.iconResId ?: -1,
        iconUrl = state.iconUrl,
        subtitle = state.subtitle.asString(context),
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { actionType ->
            when (actionType) {
                // Filter and extras only flip local flags to open the bottom sheet. Every other
                // action type goes to the view model.
                ListActionType.FILTER -> {
                    isSortFilterSheetOpen = true
                }
                ListActionType.EXTRAS -> {
                    isOptionsSheetOpen = true
                }
                else -> {
                    viewModel.onEvent(PSNCustomTrophyListEvent.OnActionSelected(actionType))
                }
            }
        }
    )

    // `LoadingScreen` is composed after the list and header, so it sits on top of them while
    // `state.isLoading` is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    if (isSortFilterSheetOpen || isOptionsSheetOpen) {
        // The sort-filter content and its view model are built only while one of the sheets is
        // open. `sortFilterContent()` is called again on each recomposition of this block.
        val sortFilterContent = viewModel.sortFilterContent()
        // The `!!` calls require a `LocalViewModelStoreOwner` and an activity reachable from the
        // context. Without either, this throws as soon as a sheet opens.
        val sortFilterViewModel: SortFilterViewModel = sortFilterViewModel(
            content = sortFilterContent,
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )

        ModalBottomSheet(
            onDismissRequest = {
                if (isSortFilterSheetOpen) {
                    // Dismissing the sort-filter sheet resets its view model to the current
                    // content, which throws away any choices the user did not apply. Both flags
                    // are then cleared.
                    sortFilterViewModel.reset(viewModel.sortFilterContent())
                }
                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // The sort-filter screen takes priority if both flags are true. Applying a result
            // closes the sheet and hands the result to `viewModel.sortFilterResult`.
            if (isSortFilterSheetOpen) {
                SortFilterScreen(
                    viewModel = sortFilterViewModel,
                    paddingValues = paddingValues,
                    onResult = { newEvent ->
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(newEvent)
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            } else if (isOptionsSheetOpen) {
                ActionSheet(
                    options = state.extraActions.map {
                        val title = when(it) {
                            // DELETE gets a list-specific title string. Every other extra action
                            // uses its own `title` resource.
                            ListActionType.DELETE -> stringResource(R.string.delete_list)
                            else -> stringResource(it.title)
                        }
                        // The tag is `it.value`, which `ListActionType.type(id)` maps back to an
                        // action on selection. An id that maps to null is ignored, but the sheet
                        // still closes.
                        ActionSheetItem(
                            tag = it.value,
                            title = title,
                            icon = it.iconResId,
                            type = it.actionSheetType
                        )
                    },
                    paddingValues = paddingValues,
                    onSelect = { id ->
                        isOptionsSheetOpen = false
                        val actionType = ListActionType.type(id)
                        if (actionType != null) {
                            when(actionType) {
                                // Customise leaves the screen through a callback that carries the
                                // list id. It does not go through the view model.
                                ListActionType.CUSTOMIZE -> {
                                    onCustomiseList(viewModel.listId)
                                }
                                else -> {
                                    viewModel.onEvent(PSNCustomTrophyListEvent.OnActionSelected(actionType))
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    // The error alert stays shown until the view model clears `errorAlert` after `OnDismissAlert`.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(PSNCustomTrophyListEvent.OnDismissAlert)
            }
        )
    }

    // The delete confirmation shows the actions supplied by the alert itself. Dismissing it sends
    // the same `OnDismissAlert` event used by the error alert.
    state.deleteListAlert?.let { alert ->
        Prompt(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            actions = alert.actions,
            onDismiss = {
                viewModel.onEvent(PSNCustomTrophyListEvent.OnDismissAlert)
            }
        )
    }
}
