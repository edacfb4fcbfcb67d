/*
 * Shows the signed-in user's trophies as a paged list, or a login status when the user isn't
 * logged in, with a list header drawn after it. A one-time collector turns view model UI events
 * into navigation or custom-list creation callbacks. The header's filter action flips a saveable
 * flag that opens a modal bottom sheet hosting the sort and filter screen. That sheet is built
 * from content supplied by the screen view model, and its result is passed back there.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.saveable.rememberSaveable
import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatus
import com.fenlerel.playstation_network_presentation.trophy.PSNTrophyRow
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterViewModel
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.R as PsnDomainR

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PSNTrophyCabinetScreen(
    viewModel: PSNTrophyCabinetViewModel = hiltViewModel(),
    onNavigate: (Any) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateNewList: (filter: String) -> Unit,
    paddingValues: PaddingValues
) {
    // EVENTS
    LaunchedEffect(true) {
        // The constant key starts this collector once when the screen enters composition and keeps
        // it running across recompositions, so events are not collected twice.
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is PSNTrophyCabinetUiEvent.Navigate ->  {
                    onNavigate(uiEvent.route)
                }
                is PSNTrophyCabinetUiEvent.CreateCustomList -> {
                    // The filter string comes straight from the event and is not changed here.
                    onCreateNewList(uiEvent.filter)
                }
            }
        }
    }

    // VALUES
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val state = viewModel.state
    // Skipping the partially expanded state makes the sort and filter sheet open straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The flag is saveable, so an open sheet stays open across configuration changes.
    var isSortFilterSheetOpen by rememberSaveable { mutableStateOf(false) }
    // Reading items[index] below lets Paging load more pages; a slot that isn't loaded yet returns
    // null and draws no row.
    val items = viewModel.trophies.collectAsLazyPagingItems()
    val configuration = LocalConfiguration.current

    // FADING EDGE
    val brush = Brush.listGradient(
        spacing = spacing,
        paddingValues = paddingValues,
        dimens = dimens,
        includeSearch = false,
        config = configuration
    )

    // When logged out, only the status view replaces the list; the header below is still drawn in
    // both cases.
    if (state.isLoggedIn) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                end = 0.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush)
        ) {
            // Missing trophy data falls back to empty text and a bronze type, and a null progress
            // percentage passes null rather than zero. A trophy counts as hidden only while
            // unearned: hidden true with earned true gives hidden false and locked false.
            items(items.itemCount) { index ->
                items[index]?.let { data ->
                    PSNTrophyRow(
                        name = data.trophy?.trophyName ?: "",
                        detail = data.trophy?.trophyDetail ?: "",
                        info = data.detail.asString(context),
                        trophyType = data.trophy?.trophyType ?: PSNTrophyType.BRONZE,
                        hidden = data.trophy?.hidden.orFalse() && !data.progress.trophyEarned,
                        locked = !data.progress.trophyEarned ,
                        imageUrl = data.trophy?.trophyIconUrl ?: "",
                        progress = data.progress.progressPercentage?.toInt(),
                        rarity = data.rarity.asString(context),
                        gameName = data.game?.sanitizedName ?: "",
                        backgroundColor = colors.displayViewBackgroundColor,
                        onClick = {
                            viewModel.onEvent(PSNTrophyCabinetEvent.OnTrophySelected(data))
                        }
                    )
                }
            }
        }
    }
    else {
        PSNLoggedInStatus()
    }

    // The list's top content padding adds this header's height plus 10dp to the top inset, so the
    // first row starts below the header.
    ListHeader(
        title = stringResource(R.string.trophy_cabinet),
        iconResId = PsnDomainR.drawable.ic_psn_trophy_cabinet_filled,
        subtitle = state.subtitle?.asString(context) ?: "",
        actions = state.actions,
        topPadding = paddingValues.calculateTopPadding(),
        onButtonClick = { action ->
            when (action) {
                // Other action types in the header's list do nothing here.
                ListActionType.FILTER -> {
                    isSortFilterSheetOpen = true
                }

                // The cabinet's list id tells the customise route which list to edit.
                ListActionType.CUSTOMIZE -> {
                    onCustomiseList(UserPsnListType.CABINET.listId)
                }

                else -> {}

            }
        }
    )

    // The sort view model is created only while the sheet is open.
    if (isSortFilterSheetOpen) {
        // Content is rebuilt from the screen view model each time this block recomposes.
        val content = viewModel.sortFilterContent()
        // Opening the sheet requires a ViewModelStoreOwner in composition and a context that
        // resolves to an activity; both non-null assertions throw otherwise.
        val sortViewModel: SortFilterViewModel = sortFilterViewModel(
            content = content,
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )

        // Dismissing without a result closes the sheet and hands reset a freshly built content
        // from the screen view model. The empty drag handle and zero insets let the hosted screen
        // control its own padding.
        ModalBottomSheet(
            onDismissRequest = {
                isSortFilterSheetOpen = false
                sortViewModel.reset(viewModel.sortFilterContent())
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // On a result, the sheet is closed first and then the result is passed to the screen
            // view model.
            SortFilterScreen(
                viewModel = sortViewModel,
                paddingValues = paddingValues,
                onResult = { result ->
                    isSortFilterSheetOpen = false
                    viewModel.sortFilterResult(result)
                },
                onShowProWalkthrough = onShowProWalkthrough
            )
        }
    }
}
