/*
 * Renders the awards screen from the view model's state and sends user actions back either as
 * view-model events or through the navigation callbacks. A one-time effect collects the view
 * model's UI events and turns them into navigation or custom-list creation. When the user is
 * logged in, a three-column staggered grid shows the award total and then each award; otherwise a
 * login status prompt appears. The list header, loading overlay, error alert and at most one
 * bottom sheet are declared after the content, so they draw on top of it. Every sheet and alert
 * dismissal sends OnDismissAlert.
 */
package com.fenlerel.xbox_network_presentation.award.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import com.fenlerel.areax_user_domain.R as UserR
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.walkthrough_presentation.feature.FeatureWalkthroughScreen
import com.fenlerel.xbn_domain.R as UiDomainR
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus

@Composable
fun XBNAwardsScreen(
    viewModel: XBNAwardsViewModel,
    paddingValues: PaddingValues,
    onShowProWalkthrough: () -> Unit,
    onNavigate: (Any) -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (String, XBNListType) -> Unit,
    onShareAwards: () -> Unit,
) {
    // The key is a constant, so collection starts on the first composition and is not restarted by
    // recomposition. It runs until the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is XBNAwardsUiEvent.Navigate -> onNavigate(event.route)
                is XBNAwardsUiEvent.CreateCustomList -> {
                    onCreateCustomList(event.filter, event.listType)
                }
            }
        }
    }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state

    // The two sheets keep separate states. With skipPartiallyExpanded set, each sheet opens
    // straight to full height.
    val sortSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val optionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (state.isLoggedIn) {
        // This gradient is applied through fadingEdge, so grid items fade as they scroll under the
        // header area that the same padding and dimensions describe.
        val fadingEdgeBrush = Brush.listGradient(
            spacing = spacing,
            paddingValues = paddingValues,
            dimens = dimens,
            includeSearch = false,
            config = LocalConfiguration.current,
            includeBottomSpacing = false,
        )

        val listState = rememberLazyStaggeredGridState()

        // The top content padding adds the scaffold padding, the header height and 5dp. This keeps
        // the first row below the ListHeader, which is drawn later over the grid.
        LazyVerticalStaggeredGrid(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(fadingEdgeBrush),
            columns = StaggeredGridCells.Fixed(3),
            state = listState,
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 5.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalItemSpacing = 6.dp,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // First row: award total in the middle column, spacers on either side
            items(3) { index ->
                when (index) {
                    // A staggered grid puts each new item into its shortest lane. The 20dp spacers
                    // in lanes 0 and 2 are shorter than the 70dp total in lane 1, so the first two
                    // awards fill the outer lanes beside the total.
                    0, 2 -> Spacer(Modifier.fillMaxWidth().height(20.dp))
                    1 -> {
                        XBNAwardCountColumn(
                            modifier = Modifier.fillMaxWidth().height(70.dp),
                            layout = state.layout,
                            total = state.awardTotal,
                        )
                    }
                }
            }

            // Each tap sends only the award's gameId. The view model replies through uiEvent, for
            // example with a Navigate route.
            items(state.awards.size) { index ->
                val game = state.awards[index]
                XBNAwardColumn(
                    imageUrl = game.imageUrl,
                    placeholder = game.placeholder,
                    layout = game.layout,
                    isCompleted = game.isCompleted,
                    onClick = { viewModel.onEvent(XBNAwardsEvent.OnAwardSelected(game.gameId)) }
                )
            }
        }
    } else {
        // The trailing lambda is the login action and sends OnLogin to the view model.
        XBNLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
        ) { viewModel.onEvent(XBNAwardsEvent.OnLogin) }
    }

    // CUSTOMIZE and SHARE are handled here through callbacks, with the fixed awards list id used
    // for customising. Every other header action goes to the view model as OnActionSelected.
    ListHeader(
        title = stringResource(UserR.string.awards),
        iconResId = UiDomainR.drawable.ic_gamer_score_color,
        subtitle = state.subtitle.asString(context),
        actions = state.actions,
        onButtonClick = {
            when (it) {
                ListActionType.CUSTOMIZE -> onCustomiseList(UserXbnListType.AWARDS.listId)
                ListActionType.SHARE -> onShareAwards()
                else -> viewModel.onEvent(XBNAwardsEvent.OnActionSelected(it))
            }
        },
        topPadding = paddingValues.calculateTopPadding(),
    )

    // The loading screen is drawn over the grid and header, not in place of them.
    if (state.isLoading) LoadingScreen()

    // The alert shows only while errorAlert is non-null. Its title and message are resolved with
    // the current context.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
        ) { viewModel.onEvent(XBNAwardsEvent.OnDismissAlert) }
    }

    // Sort/filter is checked first, so it wins over the options and walkthrough sheets when
    // several flags are set.
    if (state.displaySortFilter) {
        // checkNotNull throws IllegalStateException if there is no ViewModelStoreOwner or the
        // context does not resolve to an activity.
        val sortViewModel = sortFilterViewModel(
            content = viewModel.sortFilterContent(),
            storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
            activity = checkNotNull(context.getActivity()),
        )

        ModalBottomSheet(
            sheetState = sortSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
            onDismissRequest = {
                sortViewModel.reset(viewModel.sortFilterContent())
                viewModel.onEvent(XBNAwardsEvent.OnDismissAlert)
            }
        ) {
            // A result first closes the sheet with OnDismissAlert and is then passed to
            // sortFilterResult.
            SortFilterScreen(
                viewModel = sortViewModel,
                paddingValues = paddingValues,
                onResult = { result ->
                    viewModel.onEvent(XBNAwardsEvent.OnDismissAlert)
                    viewModel.sortFilterResult(result)
                },
                onShowProWalkthrough = onShowProWalkthrough,
            )
        }
    } else if (state.displayOptions || state.displayFeatureWalkthrough) {
        // One sheet hosts both the options and the walkthrough. When both flags are set,
        // displayOptions decides which one is shown.
        ModalBottomSheet(
            sheetState = optionsSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
            onDismissRequest = { viewModel.onEvent(XBNAwardsEvent.OnDismissAlert) }
        ) {
            if (state.displayOptions) {
                // Each extra action becomes a sheet item whose tag is the action's value and whose
                // title is resolved from its string resource.
                ActionSheet(
                    options = state.extraActions.map { action ->
                        ActionSheetItem(
                            tag = action.value,
                            title = stringResource(action.title),
                            icon = action.iconResId,
                            type = action.actionSheetType,
                        )
                    },
                    onSelect = { index ->
                        viewModel.onEvent(XBNAwardsEvent.OnDismissAlert)
                        when (ListActionType.type(index)) {
                            // Selection first sends OnDismissAlert and then maps the selected
                            // value through ListActionType.type. CUSTOMIZE and SHARE use the same
                            // callbacks as the header.
                            ListActionType.CUSTOMIZE -> onCustomiseList(UserXbnListType.AWARDS.listId)
                            ListActionType.SHARE -> onShareAwards()
                            // An unrecognised value maps to null and is ignored. This branch makes
                            // the non-null assertion in the else branch hold.
                            null -> {}
                            else -> viewModel.onEvent(XBNAwardsEvent.OnActionSelected(ListActionType.type(index)!!))
                        }
                    },
                    paddingValues = paddingValues,
                )
            } else {
                // When the walkthrough finishes, OnWalkthroughCompleted is sent. Dismissing the
                // sheet instead sends OnDismissAlert.
                FeatureWalkthroughScreen(
                    items = viewModel.featureWalkthroughItems(),
                    paddingValues = paddingValues,
                    onFinished = { viewModel.onEvent(XBNAwardsEvent.OnWalkthroughCompleted) },
                )
            }
        }
    }
}
