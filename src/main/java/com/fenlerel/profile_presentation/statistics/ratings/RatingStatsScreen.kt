/*
 * Renders the ratings statistics screen from the state held by a Hilt-provided view model, and
 * shows a loading screen until that state stops loading. The view model owns all data. This
 * composable only reads its state, forwards its navigation events to the caller, and reports taps
 * on "show all" rows and header actions back through onEvent. Each chart section is drawn only
 * when it has data: a non-empty list, or at least two points for the annual line graphs. The
 * header is emitted after the content on both the loading and loaded paths.
 */
package com.fenlerel.profile_presentation.statistics.ratings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.areax_user_domain.R.drawable
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.chart.HorizontalBarChart
import com.fenlerel.core_ui.components.chart.LineGraph
import com.fenlerel.core_ui.components.chart.VerticalBarChart
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.statistics.components.CompanyColumn
import com.fenlerel.profile_presentation.statistics.components.ProfileStatsSectionHeader
import com.fenlerel.profile_presentation.statistics.components.RatingStatsTotalsRow

/**
 * The paddingValues parameter is used three times: for the content's top and bottom padding, for
 * the fading-edge gradient, and for the header's top padding.
 */
@Composable
fun RatingStatsScreen(
    viewModel: RatingStatsViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    paddingValues: PaddingValues
) {
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Every section below reads from this one state reference, so visibility and contents all
    // follow whatever the view model currently exposes.
    val state = viewModel.state

    // The constant key means collection starts once when the screen enters composition and is
    // cancelled when it leaves, and recompositions do not restart it. Only Navigate events reach
    // the caller; any other event type is dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                else -> {}
            }
        }
    }

    // While loading, no statistics are composed at all, only the loading screen and the header
    // below.
    if (state.isLoading) {
        LoadingScreen()
    } else {
        // Modifier order matters here. The fading edge wraps the scroll container, so it applies
        // to the fixed viewport rather than moving with the content. The padding comes after
        // verticalScroll, so it sits inside the scrolled content. For example, a 24dp scaffold top
        // padding and a 56dp header height put the first row at 24 + 56 + 10 = 90dp, clear of the
        // header.
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(Brush.listGradient(
                    spacing,
                    paddingValues,
                    dimens,
                    false,
                    LocalConfiguration.current,
                    false
                ))
                .verticalScroll(rememberScrollState())
                .padding(
                    top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                    bottom = paddingValues.calculateBottomPadding()
                )
        ) {

            // The totals row is always shown once loaded, even when every chart below is hidden.
            // The average is narrowed to Float for display.
            RatingStatsTotalsRow(
                total = state.totals.totalRatings,
                average = state.totals.average.toFloat(),
                highest = state.totals.highest,
                lowest = state.totals.lowest
            )

            /* PLATFORM AVERAGE GRAPH */
            if (state.platformAverages.isNotEmpty()) {
                // The spacer is itself a column child, so spacedBy adds 5dp on each side of it.
                // The gap between sections is therefore statsSectionPadding plus 10dp.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                // The header's second argument is passed as an empty string in every section on
                // this screen.
                ProfileStatsSectionHeader(stringResource(R.string.platform_average_ratings), "")
                // The y-axis range and tick increments come precomputed from state rather than
                // being derived from the items here. The chart height is fixed at 250dp.
                VerticalBarChart(
                    items = state.platformAverages,
                    yMinMax = state.platformAveragesMinMax,
                    yIncrements = state.platformAveragesIncrements,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding
                        )
                        .background(colors.displayViewBackgroundColor, shape = RoundedCornerShape(dimens.statisticCornerRadius))
                )
            }

            /* PLATFORM HIGHEST GRAPH */
            if (state.platformHighest.isNotEmpty()) {
                // Mirrors the platform average section but reads the highest-rating list with its
                // own range and increments.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(stringResource(R.string.platform_highest_ratings), "")
                VerticalBarChart(
                    items = state.platformHighest,
                    yMinMax = state.platformHighestMinMax,
                    yIncrements = state.platformHighestIncrements,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding
                        )
                        .background(colors.displayViewBackgroundColor, shape = RoundedCornerShape(dimens.statisticCornerRadius)),
                )
            }

            /* ANNUAL AVERAGE */
            if (state.annualAverages.size > 1) {
                // A line needs at least two points, so a single year of data hides this graph
                // entirely instead of drawing a lone point.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(stringResource(R.string.annual_average_rating), "")
                // Clipping before the background rounds the fill to 8dp. No height is set here, so
                // the graph's own sizing decides it.
                LineGraph(
                    values = state.annualAverages,
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(colors.displayViewBackgroundColor),
                )
            }

            /* ANNUAL MAX */
            if (state.annualMaximums.size > 1) {
                // Same shape as the annual average graph, with the same two-point minimum.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(stringResource(R.string.annual_highest_rating), "")
                LineGraph(
                    values = state.annualMaximums,
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(colors.displayViewBackgroundColor),
                )
            }

            /* DEVELOPER AVERAGE RATING */
            if(state.developerAverages.isNotEmpty()) {
                // The expanded flag lives in state, not in the column. Tapping "show all" only
                // sends an event, and the list expands only when the view model flips
                // showAllDeveloperAverages.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(stringResource(R.string.average_rating_by_developer), "")
                CompanyColumn(
                    items = state.developerAverages,
                    showAll = state.showAllDeveloperAverages,
                    onShowAll = { viewModel.onEvent(RatingStatsEvent.OnShowAllDeveloperAverages) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        ),
                )
            }

            /* PUBLISHER AVERAGE RATING */
            if(state.publisherAverages.isNotEmpty()) {
                // Publishers use their own flag and event, so expanding one company list does not
                // affect the other.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(stringResource(R.string.average_rating_by_publisher), "")
                CompanyColumn(
                    items = state.publisherAverages,
                    showAll = state.showAllPublisherAverages,
                    onShowAll = { viewModel.onEvent(RatingStatsEvent.OnShowAllPublisherAverages) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        ),
                )
            }

            /* PLATFORM MAKER AVERAGE */
            if (state.platformMakerAverages.isNotEmpty()) {
                // Unlike the vertical charts, no y range or increments are passed, and no fixed
                // height is set.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(stringResource(R.string.platform_maker_average), "")
                HorizontalBarChart(
                    items = state.platformMakerAverages,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        )
                        .background(colors.displayViewBackgroundColor, shape = RoundedCornerShape(dimens.statisticCornerRadius)),
                )
            }
        }
    }

    // The header is emitted after the if/else as a sibling of the content, not inside the scrolled
    // column. It is therefore composed during loading too, and the column's extra top padding
    // leaves room for it. A selected action is wrapped in OnActionSelected before reaching the
    // view model.
    ListHeader(
        title = stringResource(id = R.string.ratings),
        iconResId = drawable.ic_pie_chart,
        iconUrl = "",
        subtitle = "",
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = { viewModel.onEvent(RatingStatsEvent.OnActionSelected(it)) }
    )
}
