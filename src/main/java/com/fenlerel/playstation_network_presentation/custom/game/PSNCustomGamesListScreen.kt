/*
 * Shows one custom games list: an empty state or a searchable lazy list of game rows under a
 * header, with a loading overlay, a bottom sheet for sorting and filtering or for extra list
 * actions, and error and delete prompts. Data flows one way. The composable reads viewModel.state
 * and the searchText and games flows, and reports user input back through onEvent,
 * onSearchTextChange and sortFilterResult. Navigation requests flow the other way as uiEvent
 * items, which are forwarded to the caller's callbacks. Which sheet is open is kept in local
 * saveable flags rather than in the view model, so it survives configuration changes.
 */
package com.fenlerel.playstation_network_presentation.custom.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.fenlerel.core_domain.domain.extensions.getActivity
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
import com.fenlerel.playstation_network_presentation.game.PSNGameRow
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

/**
 * onNavigate receives the route carried by Navigate events, onCustomiseList receives
 * viewModel.listId when the CUSTOMIZE extra action is picked, and onCreateCustomList receives the
 * filter string from CreateCustomList events.
 */
@Composable
fun PSNCustomGamesListScreen(
    viewModel: PSNCustomGamesListViewModel,
    paddingValues: PaddingValues,
    onNavigate: (Any) -> Unit,
    onNavigateUp: () -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (String) -> Unit
) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both flags can be true only in theory; the sheet body below checks the sort/filter flag
    // first, so it wins over the options sheet.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }
    // collectAsState makes the screen recompose whenever the view model emits a new query or a new
    // games list.
    val searchQuery by viewModel.searchText.collectAsState()
    val games by viewModel.games.collectAsState()
    // Not remembered, so the gradient is rebuilt on every recomposition from the current spacing,
    // padding, dimensions and configuration.
    val brush = Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current, false)

    // The constant key starts the collection once, when the screen enters composition.
    // Recompositions do not restart it, and leaving composition cancels it.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when(it) {
                is PSNCustomGamesUiEvent.Navigate -> onNavigate(it.route)
                is PSNCustomGamesUiEvent.NavigateUp -> onNavigateUp()
                is PSNCustomGamesUiEvent.CreateCustomList -> onCreateCustomList(it.filter)
            }
        }
    }

    // The empty state replaces the whole list, search field included. Its button sends the same
    // ADD_TO_LIST action that a header button would.
    if(state.isEmptyList) {
        EmptyState(
            title = state.emptyState.title.asString(context),
            message = state.emptyState.message.asString(context),
            buttonTitle = state.emptyState.buttonTitle?.asString(context),
            onClick = {
                viewModel.onEvent(
                    PSNCustomGamesListEvent.OnActionSelected(
                        ListActionType.ADD_TO_LIST
                    )
                )
            }
        )
    } else {
        // ListHeader is emitted after the list in the same scope, not stacked above it, so the
        // list reserves the header's height itself. For example, with 24dp of top padding and a
        // 56dp header, the first item starts at 24 + 56 + 10 = 90dp.
        LazyColumn(
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush)
        ) {
            // A blank or whitespace-only description adds no item at all, so no empty gap appears
            // above the search field.
            if(state.description.isNotBlank()) {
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

            // The fixed key keeps the search field's item identity stable as the game rows below
            // it change. Clearing sends an empty string through the same path as typing.
            item(key = "search") {
                SearchField(
                    query = searchQuery,
                    placeholder = stringResource(R.string.enter_search_term),
                    onQueryChange = {
                        viewModel.onSearchTextChange(it)
                    },
                    onSearch = {
                        viewModel.onSearchTextChange(it)
                    },
                    onClear = {
                        viewModel.onSearchTextChange("")
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalDimens.current.searchBarHeight)
                        .padding(start = 15.dp, end = 15.dp)
                )
            }

            // Game ids are used as item keys, so they must be unique within the list; LazyColumn
            // rejects duplicate keys.
            items(
                count = games.count(),
                key = { games[it].id }
            ) {
                val game = games[it]

                // A null icon URL is passed as an empty string. The fallback drawable depends on
                // whether the game's platform prefers a horizontal placeholder.
                PSNGameRow(
                    name = game.sanitizedName,
                    imageUrl = game.iconUrl ?: "",
                    placeholder = if(game.platform.horizontalPlaceholderImage) com.fenlerel.core_ui.R.drawable.no_cover_horizontal_placeholder else com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                    bronze = game.userProgress.bronze,
                    silver = game.userProgress.silver,
                    gold = game.userProgress.gold,
                    platinum = game.userProgress.platinum,
                    progress = game.userProgress.progress,
                    onClick = { viewModel.onEvent(PSNCustomGamesListEvent.OnGameSelected(game)) }
                )
            }
        }
    }

    // A null iconResId is passed as -1. FILTER and EXTRAS only open local sheets. Every other
    // header action goes to the view model.
    ListHeader(
        title = state.name,
        subtitle = state.subtitle.asString(context),
        iconUrl = state.iconUrl,
        iconResId = state.iconResId ?: -1,
        actions = state.actions,
        topPadding = paddingValues.calculateTopPadding(),
        onButtonClick = {
            when(it) {
                ListActionType.FILTER -> {
                    isSortFilterSheetOpen = true
                }
                ListActionType.EXTRAS -> {
                    isOptionsSheetOpen = true
                }
                else -> viewModel.onEvent(
                    PSNCustomGamesListEvent.OnActionSelected(it)
                )
            }
        }
    )

    // Emitted after the list and header, so the loading screen is drawn over them instead of
    // replacing them.
    if(state.isLoading) {
        LoadingScreen()
    }

    // The sort/filter view model is obtained only while a sheet is open. Both !! calls require a
    // view model store owner and an activity to be reachable from this composition.
    if(isSortFilterSheetOpen || isOptionsSheetOpen) {
        val sortFilterContent = viewModel.sortFilterContent()
        val sortViewModel = sortFilterViewModel(
            content = sortFilterContent,
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )

        ModalBottomSheet(
            onDismissRequest = {
                if(isSortFilterSheetOpen) {
                    // Dismissing without a result resets the sort/filter view model to the list's
                    // current content, so choices that were never applied do not persist into the
                    // next opening.
                    sortViewModel.reset(viewModel.sortFilterContent())
                }
                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
            },
            sheetState = sheetState,
            dragHandle = { },
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // The sort/filter result closes only its own sheet, then hands the chosen result to
            // the list view model.
            if(isSortFilterSheetOpen) {
                SortFilterScreen(
                    viewModel = sortViewModel,
                    paddingValues = paddingValues,
                    onShowProWalkthrough = onShowProWalkthrough,
                    onResult = {
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(it)
                    }
                )
            } else if(isOptionsSheetOpen) {
                // Each option's tag is the action's value. onSelect maps it back with
                // ListActionType.type and ignores tags that map to no type. DELETE gets a
                // list-specific title instead of its generic one.
                ActionSheet(
                    paddingValues = paddingValues,
                    options = state.extraActions.map {
                        ActionSheetItem(
                            tag = it.value,
                            title = if(it == ListActionType.DELETE) stringResource(
                                R.string.delete_list
                            ) else stringResource(it.title),
                            icon = it.iconResId,
                            type = it.actionSheetType,
                        )
                    },
                    onSelect = {
                        isOptionsSheetOpen = false

                        ListActionType.type(it)?.let { type ->
                            when(type) {
                                // Customising is routed to the caller with this list's id instead
                                // of going through the view model. All other extra actions become
                                // OnActionSelected events.
                                ListActionType.CUSTOMIZE -> onCustomiseList(viewModel.listId)
                                else -> {
                                    viewModel.onEvent(
                                        PSNCustomGamesListEvent.OnActionSelected(type)
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    // MARK: - Alerts
    if(state.errorAlert != null) {
        // with lets title and message refer to the alert's own fields. Dismissing sends
        // OnDismissAlert, which the view model handles.
        with(state.errorAlert) {
            ErrorAlert(
                title = title.asString(context),
                message = message.asString(context)
            ) {
                viewModel.onEvent(PSNCustomGamesListEvent.OnDismissAlert)
            }
        }
    }

    // The prompt's buttons come from the alert state. Both alerts are checked independently, so
    // both can show at once if both are set, and each dismissal sends the same OnDismissAlert
    // event.
    if(state.deleteListAlert != null) {
        with(state.deleteListAlert) {
            Prompt(
                title = title.asString(context),
                message = message.asString(context),
                actions = actions,
                onDismiss = {
                    viewModel.onEvent(PSNCustomGamesListEvent.OnDismissAlert)
                }
            )
        }
    }
}
