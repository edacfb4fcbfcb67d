/*
 * Shows the wishlist under an overlaid header, with the same empty state, loading screen, error
 * alert and two bottom sheets as the reviews list, all driven by the view model's state. Adding a
 * game, whether from the header or the empty state, goes through onAdd, which first asks for the
 * notification permission on newer Android versions. For swiping, WishlistSwipeState turns a swipe
 * direction into a move-to-collection or remove event. WishlistSwipeBackground draws the matching
 * colored label behind a row, and WishlistSwipeContent draws the row itself. Sheet results and
 * extra actions go through handler objects that are given the open-state holders.
 */
package com.fenlerel.profile_presentation.wishlist

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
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
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_domain.model.wishlist.WishlistItem
import com.fenlerel.profile_presentation.R
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

@Composable
fun WishlistScreen(
    viewModel: WishlistViewModel,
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
    val sortFilterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept as state holders, not delegated properties, so the same objects can be passed into
    // SortFilterResultHandler and ExtraOptionsActionHandler; rememberSaveable keeps their values
    // across rotation.
    val isSortFilterSheetOpen = rememberSaveable(init = SortFilterSheetOpenState)
    val extraOptionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isExtraOptionsSheetOpen = rememberSaveable(init = ExtraOptionsSheetOpenState)
    // Uses the single-permission contract, and the granted flag is delivered to
    // PermissionResultHandler.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler
    )
    // Wishlist games can trigger release notifications, so adding asks for the permission first
    val onAdd = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request runs only on Android 13 and later, and only when the permission is not
            // yet granted; older versions have no runtime notification permission. The ADD action
            // below runs right after the launch, in either case.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        viewModel.onAction(ListActionType.ADD, context)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
    ) {
        // The list follows state.items, with the same three outcomes: rows, the empty state, or
        // nothing while loading.
        if (state.items.isNotEmpty()) {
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
                // No key is given, so rows are identified by position; WishlistItemContent builds
                // each row from its index.
                items(count = state.items.size, itemContent = WishlistItemContent(state, viewModel, spacing))
            }
        } else if (!state.isLoading) {
            // The empty-state button reuses onAdd, so it gets the same permission check as the
            // header's add button.
            EmptyState(
                modifier = Modifier.fillMaxSize(),
                title = state.emptyStateTitle.asString(context),
                message = state.emptyStateMessage.asString(context),
                buttonTitle = if (state.displayEmptyStateButton) stringResource(R.string.add_games) else null,
                onClick = onAdd
            )
        }

        // Drawn after the list so rows scroll beneath the header.
        ListHeader(
            title = stringResource(UserListType.WISHLIST.title),
            iconResId = UserListType.WISHLIST.iconResId,
            subtitle = state.subtitle?.let { stringResource(it) } ?: "",
            topPadding = paddingValues.calculateTopPadding(),
            actions = state.actions,
            onButtonClick = {
                when (it) {
                    // Filter and extras only open their sheets; any action not caught here goes to
                    // onAction.
                    ListActionType.FILTER -> isSortFilterSheetOpen.value = true
                    // ADD is caught here so the permission check runs before the view model sees
                    // the action.
                    ListActionType.ADD -> onAdd()
                    ListActionType.EXTRAS -> isExtraOptionsSheetOpen.value = true
                    else -> viewModel.onAction(it, context)
                }
            }
        )
    }

    if (state.isLoading) {
        LoadingScreen()
    }

    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(WishlistEvent.OnDismissAlert) }
        )
    }

    // At most one sheet is composed, and with both flags set the sort-filter sheet shows first.
    if (isSortFilterSheetOpen.value) {
        // Needs a ViewModelStoreOwner and an activity; the non-null assertions throw without them.
        val sortFilterViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )
        // Dismissing without applying resets the sort-filter view model with the screen's current
        // content; an applied result goes through SortFilterResultHandler instead.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen.value = false
                sortFilterViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sortFilterSheetState,
            dragHandle = {},
            contentWindowInsets = WishlistTopInsets
        ) {
            SortFilterScreen(
                viewModel = sortFilterViewModel,
                paddingValues = paddingValues,
                onResult = SortFilterResultHandler(viewModel, isSortFilterSheetOpen),
                onShowProWalkthrough = onShowProWalkthrough
            )
        }
    } else if (isExtraOptionsSheetOpen.value) {
        ModalBottomSheet(
            onDismissRequest = { isExtraOptionsSheetOpen.value = false },
            sheetState = extraOptionsSheetState,
            dragHandle = {},
            contentWindowInsets = WishlistBottomInsets
        ) {
            // Items are tagged with each extra action's value; ExtraOptionsActionHandler gets the
            // open flag, the view model and the context to act on the selection.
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
                onSelect = ExtraOptionsActionHandler(isExtraOptionsSheetOpen, viewModel, context)
            )
        }
    }
}

// A swipe to the end moves the game to the collection, a swipe to the start removes it. The row
// snaps back either way: the view model drops the game from the list.
internal class WishlistSwipeState(
    private val viewModel: WishlistViewModel,
    private val item: WishlistItem
) : (SwipeToDismissBoxValue) -> Boolean {
    /**
     * Has the shape of a swipe-to-dismiss confirmValueChange callback: it receives the value the
     * box is moving to, and its result decides whether the box may settle there.
     */
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        when (value) {
            SwipeToDismissBoxValue.StartToEnd -> viewModel.onEvent(WishlistEvent.OnAddGameToCollectionSelected(item))
            SwipeToDismissBoxValue.EndToStart -> viewModel.onEvent(WishlistEvent.OnRemoveGameSelected(item))
            // Returning to rest sends no event.
            SwipeToDismissBoxValue.Settled -> {}
        }
        return false
    }
}

@Composable
internal fun WishlistSwipeBackground(
    wishlistState: WishlistState,
    dismissState: SwipeToDismissBoxState,
    item: WishlistItem,
    spacing: Spacing
) {
    // Draws nothing when items can't be deleted, so a swipe then reveals no colored label.
    if (!wishlistState.canDeleteItems) return
    // Only StartToEnd counts as the collection side. EndToStart and Settled both fall to the red
    // remove variant, so at rest the red version is what sits behind the row.
    val toCollection = dismissState.dismissDirection == SwipeToDismissBoxValue.StartToEnd
    // Color, alignment and label all follow the same flag. For example, a StartToEnd drag shows
    // the platform's color with the move-to-collection label at the start edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (toCollection) item.platform.color else Color.Red)
            .padding(start = spacing.listSidePadding, end = spacing.listSidePadding),
        contentAlignment = if (toCollection) Alignment.CenterStart else Alignment.CenterEnd
    ) {
        // The text is white on both the platform color and the red background.
        Text(
            text = stringResource(if (toCollection) R.string.move_to_collection else R.string.remove),
            color = Color.White
        )
    }
}

@Composable
internal fun WishlistSwipeContent(game: Game, item: WishlistItem, viewModel: WishlistViewModel) {
    // A fixed 120dp height and a filled background make the row cover the swipe background until
    // it is dragged aside. The cover image is looked up by game.id, while the click sends the
    // wishlist item.
    WishlistGameRow(
        modifier = Modifier.height(120.dp).background(LocalAreaXColors.current.primaryBackgroundColor),
        name = game.name,
        releaseDate = item.release,
        countdown = item.countdown,
        platformResId = item.platform.logoFlat,
        imageUrl = viewModel.gameCoverUrl(game.id),
        onClick = { viewModel.onEvent(WishlistEvent.OnGameSelected(item)) }
    )
}
