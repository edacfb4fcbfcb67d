/*
 * Shows franchise statistics from the view model's state: a loading placeholder while loading,
 * otherwise a scrolling column with totals and up to four franchise lists, with a header drawn
 * after the content. Navigation events from the view model are collected once and passed to the
 * caller, and every other event kind is ignored. Each list's show-all tap and each header action
 * is sent back to the view model as a FranchiseStatsEvent. The view model then exposes new state,
 * and reading that state recomposes this screen.
 */
package com.fenlerel.profile_presentation.statistics.franchise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.statistics.components.FranchiseColumn
import com.fenlerel.profile_presentation.statistics.components.FranchiseStatsTotalsRow
import com.fenlerel.profile_presentation.statistics.components.ProfileStatsSectionHeader
import com.fenlerel.games_presentation.R as GamesPresentationR

/**
 * The view model is supplied by Hilt by default, so callers normally pass only the navigation
 * callback and the scaffold's padding values.
 */
@Composable
fun FranchiseStatsScreen(
    model: FranchiseStatsViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    paddingValues: PaddingValues,
) {
    /* Defaults */
    val defaults = LocalSpacing.current
    // The dimensions feed both the fading-edge gradient and the top padding, which must clear the
    // header height.
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    /* State */
    val state = model.state

    /* LaunchedEffect */
    LaunchedEffect(true) {
        // The key true never changes, so this collector starts once when the screen enters
        // composition and is cancelled when it leaves it. Recomposition does not restart it, so
        // events are not collected twice.
        model.uiEvent.collect {
            // Only Navigate events reach onNavigate; any other UIEvent kind is dropped without
            // effect.
            when (it) {
                is UIEvent.Navigate -> {
                    onNavigate(it)
                }
                else -> {}
            }
        }
    }

    /* UI */
    if (state.isLoading) {
        // Only the content is replaced while loading; the header below sits outside this if, so it
        // is still drawn on the loading screen.
        LoadingScreen()
    } else {
        // Padding comes after verticalScroll, so it pads the scrolled content rather than the
        // viewport. The top value is the top inset plus the header height plus 10dp; for example,
        // a 24dp inset and a 56dp header give 90dp. This keeps the first row below the header
        // drawn over the content, and the bottom inset keeps the last row reachable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(Brush.listGradient(defaults, paddingValues, dimens, false, LocalConfiguration.current, false))
                .verticalScroll(rememberScrollState())
                .padding(
                    top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The totals row is always shown, even when every list below is empty.
            FranchiseStatsTotalsRow(
                franchises = state.totals.totalFranchises,
                gamesInFranchise = state.totals.gamesInFranchise,
                gamesNotInFranchise = state.totals.gamesNotInFranchise
            )

            // Each section, with its spacer and title, is emitted only when its list has items, so
            // an empty category leaves no gap or orphaned header. The four sections share this
            // pattern and differ only in the list, the show-all flag and the event.
            if (state.gamesPerFranchise.isNotEmpty()) {
                Spacer(modifier = Modifier.height(defaults.statsSectionPadding))
                ProfileStatsSectionHeader(title = stringResource(id = R.string.games_per_franchise), "")
                // Whether the list is expanded is read from the view model's state rather than
                // held here. It changes only by sending the event, and the new flag then arrives
                // through state.
                FranchiseColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = defaults.listSidePadding,
                            end = defaults.listSidePadding,
                        ),
                    items = state.gamesPerFranchise,
                    showAll = state.showAllGamesPerFranchise,
                    onShowAll = {
                        model.onEvent(FranchiseStatsEvent.OnShowAllGamesPerFranchise)
                    }
                )
            }

            // This section uses the same pattern, driven by highestRatedFranchises and its own
            // show-all flag.
            if (state.highestRatedFranchises.isNotEmpty()) {
                Spacer(modifier = Modifier.height(defaults.statsSectionPadding))
                ProfileStatsSectionHeader(title = stringResource(id = R.string.highest_rated_franchises), "")
                FranchiseColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = defaults.listSidePadding,
                            end = defaults.listSidePadding,
                        ),
                    items = state.highestRatedFranchises,
                    showAll = state.showAllHighestRatedFranchises,
                    onShowAll = {
                        model.onEvent(FranchiseStatsEvent.OnShowAllHighestRatedFranchise)
                    }
                )
            }

            // This section uses the same pattern, driven by completedGamesPerFranchise and its own
            // show-all flag.
            if (state.completedGamesPerFranchise.isNotEmpty()) {
                Spacer(modifier = Modifier.height(defaults.statsSectionPadding))
                ProfileStatsSectionHeader(title = stringResource(id = R.string.completed_games_per_franchise), "")
                FranchiseColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = defaults.listSidePadding,
                            end = defaults.listSidePadding,
                        ),
                    items = state.completedGamesPerFranchise,
                    showAll = state.showAllCompletedGamesPerFranchise,
                    onShowAll = {
                        model.onEvent(FranchiseStatsEvent.OnShowAllCompletedGamesPerFranchise)
                    }
                )
            }

            // This is the last section; it uses gotyFranchises and sends
            // OnShowAllGotysPerFranchise when expanded.
            if (state.gotyFranchises.isNotEmpty()) {
                Spacer(modifier = Modifier.height(defaults.statsSectionPadding))
                ProfileStatsSectionHeader(title = stringResource(id = R.string.franchises_awarded_game_of_year), "")
                FranchiseColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = defaults.listSidePadding,
                            end = defaults.listSidePadding,
                        ),
                    items = state.gotyFranchises,
                    showAll = state.showAllGotyFranchises,
                    onShowAll = {
                        model.onEvent(FranchiseStatsEvent.OnShowAllGotysPerFranchise)
                    }
                )
            }
        }
    }

    /* Header */
    ListHeader(
        title = stringResource(id = GamesPresentationR.string.franchises),
        iconResId = com.fenlerel.areax_user_domain.R.drawable.ic_scatter_chart,
        subtitle = "",
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { action ->
            model.onEvent(FranchiseStatsEvent.OnActionSelected(action))
        }
    )
}
