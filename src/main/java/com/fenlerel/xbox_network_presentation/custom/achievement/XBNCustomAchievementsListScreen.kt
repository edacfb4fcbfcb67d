/*
 * Shows one custom achievement list and connects it to its view model. View-model UI events are
 * collected once and turned into navigation callbacks. The body is either an empty state or a lazy
 * column whose rows come from paged data for sort/filter lists and from the state's achievement
 * list otherwise. Header buttons either open a local bottom sheet (sort/filter or extra options)
 * or are forwarded to the view model as actions. Loading, error and delete-confirmation overlays
 * are driven by flags in the view-model state.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems
import com.fenlerel.core_domain.domain.extensions.getActivity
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
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.achievement.game.XBNAchievementRow
import kotlin.math.floor

@Composable
fun XBNCustomAchievementsListScreen(viewModel: XBNCustomAchievementsListViewModel,
                                    paddingValues: PaddingValues,
                                    onNavigate: (route: Any) -> Unit,
                                    onNavigateUp: () -> Unit,
                                    onShowProWalkthrough: () -> Unit,
                                    onCustomiseList: (customListId: String) -> Unit,
                                    onCreateCustomList: (sortFilter: String) -> Unit) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state
    // With skipPartiallyExpanded set, the sheet is either fully expanded or hidden, with no
    // half-height step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both sheet flags use rememberSaveable, so an open sheet is still open after the screen is
    // recreated, for example on rotation.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    var isOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }
    // This gradient is passed to fadingEdge on the list below, to fade rows near the header and
    // bottom insets.
    val brush = Brush.listGradient(spacing, paddingValues, dimens, false, LocalConfiguration.current, false)
    // The paging flow is collected on every composition, but its items are read only in the
    // sort/filter branch of the list.
    val achievements = viewModel.achievements.collectAsLazyPagingItems()

    // The constant key starts this collector once when the screen enters composition and keeps it
    // across recomposition. Leaving composition cancels the collection, so events sent while the
    // screen is gone are not handled here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is XBNCustomAchievementsListUiEvent.Navigate -> onNavigate(event.route)
                is XBNCustomAchievementsListUiEvent.NavigateUp -> onNavigateUp()
                is XBNCustomAchievementsListUiEvent.CreateCustomList -> onCreateCustomList(event.filter)
            }
        }
    }

    // The empty-state button sends the same ADD_TO_LIST action that a header button would send
    // through the view model.
    if (state.isEmptyList) {
        EmptyState(
            title = state.emptyState.title.asString(context),
            message = state.emptyState.message.asString(context),
            buttonTitle = state.emptyState.buttonTitle?.asString(context),
            color = Color.XBNLight,
            onClick = {
                viewModel.onEvent(XBNCustomAchievementsListEvent.OnActionSelected(ListActionType.ADD_TO_LIST))
            }
        )
    } else {
        // The top padding adds the scaffold inset, the header height and 10dp, so the first row
        // starts below the header. For example, a 56dp inset and a 100dp header put the first item
        // 166dp down.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .fadingEdge(brush),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                bottom = paddingValues.calculateBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The description row appears only when the text has a non-whitespace character, and
            // it uses a fixed key so it keeps its identity across updates.
            if (state.description.isNotBlank()) {
                item(key = "list_description") {
                    Text(
                        text = state.description,
                        modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp),
                        fontSize = 13.sp,
                        color = LocalAreaXColors.current.secondaryTextColor,
                        lineHeight = 17.sp
                    )
                }
            }

            // Sort/filter lists read rows from the paged items, which have no keys. The other
            // branch reads the whole list from state and keys each row by customId.
            if (state.isSortFilterList) {
                items(count = achievements.itemCount) { index ->
                    val item = achievements[index]
                    // Indexing the paged items tells the pager which position is being accessed. A
                    // null result means that page has not loaded yet, so nothing is drawn for that
                    // slot.
                    if (item != null) {
                        XBNAchievementRow(
                            name = item.achievement.name,
                            detail = if (item.achievement.unlocked) item.achievement.unlockedDescription else item.achievement.lockedDescription,
                            bottomDetail = item.detail.asString(context),
                            gamerscore = item.achievement.gamerScore,
                            imageUrl = item.achievement.imageUnlockedUrl,
                            unlocked = item.achievement.unlocked,
                            progress = floor(item.achievement.requirementsProgress).toInt(),
                            placeholder = com.fenlerel.core_ui.R.drawable.no_cover_horizontal_placeholder,
                            gameName = item.achievement.gameName,
                            contentBackgroundColor = LocalAreaXColors.current.displayViewBackgroundColor,
                            onClick = {
                                viewModel.onEvent(
                                    XBNCustomAchievementsListEvent.OnAchievementSelected(
                                        item.achievement
                                    )
                                )
                            }
                        )
                    }
                }
            } else {
                // Each customId must be unique within state.achievements, because LazyColumn
                // rejects duplicate keys.
                items(count = state.achievements.size,
                    key = { state.achievements[it].achievement.customId }) { index ->
                    val achievement = state.achievements[index]
                    // Progress is floored before conversion, so 99.7 shows as 99 and only a real
                    // 100 shows as complete.
                    XBNAchievementRow(name = achievement.achievement.name,
                        detail = if (achievement.achievement.unlocked) achievement.achievement.unlockedDescription else achievement.achievement.lockedDescription,
                        bottomDetail = achievement.detail.asString(context),
                        gamerscore = achievement.achievement.gamerScore,
                        imageUrl = achievement.achievement.imageUnlockedUrl,
                        unlocked = achievement.achievement.unlocked,
                        progress = floor(achievement.achievement.requirementsProgress).toInt(),
                        placeholder = com.fenlerel.core_ui.R.drawable.no_cover_horizontal_placeholder,
                        gameName = achievement.achievement.gameName,
                        contentBackgroundColor = LocalAreaXColors.current.displayViewBackgroundColor,
                        onClick = {
                            viewModel.onEvent(
                                XBNCustomAchievementsListEvent.OnAchievementSelected(
                                    achievement.achievement
                                )
                            )
                        })
                }
            }
        }
    }

    // A null icon resource is passed as -1. The header is composed after the list and loading
    // screen, so its placement depends on the caller's layout.
    ListHeader(title = state.name,
        subtitle = state.subtitle.asString(context),
        iconResId = state.iconResId ?: -1,
        iconUrl = state.iconUrl,
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { action ->
            when(action) {
                // FILTER and EXTRAS only change local sheet state. Every other header action goes
                // to the view model.
                ListActionType.FILTER -> isSortFilterSheetOpen = true
                ListActionType.EXTRAS -> isOptionsSheetOpen = true
                else -> viewModel.onEvent(XBNCustomAchievementsListEvent.OnActionSelected(
                    action
                ))
            }
        })

    // The loading screen is added over the current content rather than replacing it, so the list
    // and header stay composed while it shows.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Sort/filter or options sheet
    if (isSortFilterSheetOpen || isOptionsSheetOpen) {
        // The sort/filter view model is obtained only while a sheet is open, seeded with the
        // list's current sort/filter content. The two non-null assertions throw if there is no
        // view-model store owner or if the context does not resolve to an activity.
        val sortViewModel = sortFilterViewModel(viewModel.sortFilterContent(),
            LocalViewModelStoreOwner.current!!,
            context.getActivity()!!)
        ModalBottomSheet(
            onDismissRequest = {
                if (isSortFilterSheetOpen) {
                    // Dismissing the sort/filter sheet without a result resets its view model to
                    // the list's current content, so unapplied edits do not appear next time.
                    // Dismissing the options sheet only clears the flags.
                    sortViewModel.reset(viewModel.sortFilterContent())
                }
                isSortFilterSheetOpen = false
                isOptionsSheetOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // If both flags are set, the sort/filter screen is shown and the options sheet is not.
            if (isSortFilterSheetOpen) {
                // On a result, the sheet flag is cleared first and then the chosen sort/filter is
                // handed to this screen's view model.
                SortFilterScreen(viewModel = sortViewModel,
                    paddingValues = paddingValues,
                    onResult = {
                        isSortFilterSheetOpen = false
                        viewModel.sortFilterResult(it)
                    },
                    onShowProWalkthrough = onShowProWalkthrough,
                )
            } else if (isOptionsSheetOpen) {
                // Each extra action becomes a sheet item tagged with its value, which is mapped
                // back through ListActionType.type on selection. DELETE gets a list-specific title
                // instead of its generic one.
                val actions = state.extraActions.map {
                    ActionSheetItem(
                        tag = it.value,
                        title = if (it == ListActionType.DELETE) {stringResource(R.string.delete_list)} else stringResource(it.title),
                        icon = it.iconResId,
                        type = it.actionSheetType
                    )
                }

                // The options sheet is closed before the selection is handled. A tag that
                // ListActionType.type cannot resolve is ignored.
                ActionSheet(options = actions, paddingValues = paddingValues, onSelect = { id ->
                    isOptionsSheetOpen = false
                    ListActionType.type(id)?.let {
                        when(it) {
                            // CUSTOMIZE calls the navigation callback directly with the list id
                            // and skips the view model.
                            ListActionType.CUSTOMIZE -> {
                                onCustomiseList(viewModel.listId)
                            }
                            else -> {
                                // Every other selected option is sent to the view model, just like
                                // a header action.
                                viewModel.onEvent(XBNCustomAchievementsListEvent.OnActionSelected(it))
                            }
                        }

                    }
                })
            }
        }
    }

    // The error alert is shown for as long as the state holds one. Dismissing it sends
    // OnDismissAlert, and the alert disappears once the view model clears it.
    state.errorAlert?.let {
        ErrorAlert(title = it.title.asString(context),
            message = it.message.asString(context)) {
            viewModel.onEvent(XBNCustomAchievementsListEvent.OnDismissAlert)
        }
    }

    // The delete prompt uses the same dismiss event as the error alert. Its confirm and cancel
    // behaviour comes from the actions carried in the state.
    state.deleteListAlert?.let {
        Prompt(title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = {
                viewModel.onEvent(XBNCustomAchievementsListEvent.OnDismissAlert)
            })
    }
}
