/*
 * Shows the user's game reviews as a scrolling list under an overlaid list header, or an empty
 * state when there are none and nothing is loading. Rows come from the view model's reviews flow,
 * while header text, actions, loading and error come from its state object. Header buttons either
 * open one of two local bottom sheets (sort-and-filter or extra options) or pass the action to
 * onAction. Sheet results return through sortFilterResult and onAction, and navigation events from
 * the view model are forwarded to the caller.
 */
package com.fenlerel.profile_presentation.review.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

@Composable
fun UserReviewsScreen(
    viewModel: UserReviewsViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    // Collected once while the screen is shown; only navigation events are handled here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Navigate) onNavigate(event)
        }
    }
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val state = viewModel.state
    // collectAsState with no initial value reads a StateFlow's current value, so the very first
    // frame already has the list.
    val reviews = viewModel.reviews.collectAsState()
    // Both sheets skip the half-open stop and open straight to full height.
    val sortFilterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The open flags use rememberSaveable, so a sheet that was open reopens after a rotation or a
    // recreated activity.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    val extraOptionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var isExtraOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
    ) {
        // There are three outcomes: with reviews the list shows; empty and not loading shows the
        // empty state; empty while loading shows neither, leaving only the header and the loading
        // screen.
        if (reviews.value.isNotEmpty()) {
            // Top padding starts the first row below the header. For example, a 24dp inset, a 56dp
            // header and an 8dp gap start rows at 88dp, yet they can still scroll up under the
            // header.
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
                // Rows are keyed by game id, so every review must belong to a different game,
                // because a repeated key makes LazyColumn throw.
                items(count = reviews.value.size, key = { reviews.value[it].game.id }) { index ->
                    val item = reviews.value[index]
                    // The click captures this row's item, so the selection event carries the
                    // review itself rather than its index.
                    UserReviewRow(
                        gameName = item.game.name,
                        imageUrl = viewModel.gameCoverUrl(item.game.id),
                        tagline = item.tagline,
                        review = item.review,
                        rating = item.rating,
                        onClick = { viewModel.onEvent(UserReviewsEvent.OnReviewSelected(item)) }
                    )
                }
            }
        } else if (!state.isLoading) {
            // A null button title hides the button; when the button is shown, it sends
            // ListActionType.ADD to onAction.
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
            title = stringResource(UserListType.REVIEWS.title),
            iconResId = UserListType.REVIEWS.iconResId,
            subtitle = state.subtitle.asString(context),
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = {
                when (it) {
                    // Filter and extras only flip a local flag to open a sheet; every other header
                    // action goes to the view model.
                    ListActionType.FILTER -> isSortFilterSheetOpen = true
                    ListActionType.EXTRAS -> isExtraOptionsSheetOpen = true
                    else -> viewModel.onAction(it, context)
                }
            }
        )
    }

    // The loading screen follows state.isLoading on its own, apart from the branch above, so a
    // reload while reviews exist keeps the list composed as well.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays while errorAlert is non-null; dismissing it only sends OnDismissAlert.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(UserReviewsEvent.OnDismissAlert) }
        )
    }

    // Only one sheet is composed at a time. If both flags are true, the sort-filter sheet shows
    // first, and the extras sheet appears once it closes because its flag is still set.
    if (isSortFilterSheetOpen) {
        // Built from the current sortFilterContent and scoped to the current ViewModelStoreOwner
        // and activity; both must exist, or the non-null assertions throw.
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )
        // Closing without a result resets the sort-filter view model with the screen's current
        // content. The empty drag handle and zero insets leave all spacing to the sheet content,
        // which receives paddingValues.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortFilterViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sortFilterSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // A result closes the sheet first and then hands the choice to sortFilterResult; this
            // path does not call reset.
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
    } else if (isExtraOptionsSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = { isExtraOptionsSheetOpen = false },
            sheetState = extraOptionsSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Each extra action becomes an item tagged with its value. On selection the sheet
            // closes and the value is turned back into a ListActionType; a value that maps to no
            // type does nothing.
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
                onSelect = {
                    isExtraOptionsSheetOpen = false
                    ListActionType.type(it)?.let { action -> viewModel.onAction(action, context) }
                }
            )
        }
    }
}
