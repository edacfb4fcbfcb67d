/*
 * Renders the collection statistics page from the view model's state and sends user actions back
 * through its onEvent. While state.isLoading is true, only a loading screen is shown. Otherwise a
 * scrolling column shows the totals, followed by optional sections that each appear only when
 * their data passes a size check: pie charts, per-year line graphs and developer or publisher
 * columns. Navigation events from the view model's uiEvent flow are passed to onNavigate. The list
 * header is emitted after the if/else, so it is composed in both the loading and loaded states,
 * and the column's top padding leaves room for its height.
 */
package com.fenlerel.profile_presentation.statistics.collection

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.chart.LineGraph
import com.fenlerel.core_ui.components.chart.PieChart
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.statistics.components.CollectionStatsTotals
import com.fenlerel.profile_presentation.statistics.components.CompanyColumn
import com.fenlerel.profile_presentation.statistics.components.ProfileStatsSectionHeader

/**
 * Stateless apart from the view model, which defaults to a Hilt-provided instance. onNavigate
 * receives only Navigate events, and paddingValues carries the outer scaffold insets that both the
 * column and the header use.
 */
@Composable
fun CollectionStatsScreen(
    viewModel: CollectionStatsViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    paddingValues: PaddingValues
) { 
    // Theme values come from composition locals and are read here once, so every section below
    // uses the same spacing, dimensions and colours.
    val dimens = localDimens.current
    val spacing = localSpacing.current
    val colors = localAreaXColors.current
    // Every branch below reads from this single state object, including the loading flag, the
    // section data, the show-all flags and the header actions.
    val state = viewModel.state

    // One-Time Events
    LaunchedEffect(true) {
        // The LaunchedEffect key is the constant true, so this collector starts once when the
        // screen enters composition. It is not restarted on recomposition and is cancelled when
        // the screen leaves.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    // Only Navigate events are forwarded. Any other UIEvent the view model emits
                    // is dropped by the else branch.
                    onNavigate(event)
                }
                else -> { /* do nothing */ }
            }
        }
    }

    // While loading, none of the statistic sections are composed, so nothing below touches the
    // lists until loading ends.
    if (state.isLoading) {
        LoadingScreen()
    } else {

        // The configuration supplies screenWidthDp, which scales each pie chart's outer radius,
        // and it is also handed to the gradient builder.
        val configuration = LocalConfiguration.current
        // The brush is built from the same spacing, padding and dimensions as the column, so the
        // fade lines up with the header and the insets. It is passed to fadingEdge on the column
        // below.
        val fadingBrush = Brush.listGradient(
            spacing = spacing,
            paddingValues = paddingValues,
            dimens = dimens,
            false,
            configuration,
            false
        )
        // Modifier order matters here. fadingEdge comes before verticalScroll, so the fade is tied
        // to the fixed viewport rather than to the moving content. Padding comes after
        // verticalScroll, so it sits inside the scrolled content. For example, a 24dp top inset
        // plus a 56dp header height plus 10dp gives 90dp of space before the totals.
        Column(modifier = Modifier
            .fillMaxSize()
            .fadingEdge(fadingBrush)
            .verticalScroll(rememberScrollState())
            .padding(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The totals block has no emptiness check, so it is the one section shown whenever
            // loading has finished.
            CollectionStatsTotals(
                games = state.totals.games,
                completed = state.totals.completed,
                percentage = state.totals.percentage,

            )
            // Platforms
            if (state.collectionPlatforms.isNotEmpty()) {
                // The section spacer adds to the 5dp spacedBy gap that the column already places
                // between its children.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.collection_platforms),
                    subtitle = ""
                )
                // The outer radius is half the screen width. On a 400dp-wide screen that is 200dp.
                PieChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding)
                        .background(
                            color = colors.displayViewBackgroundColor,
                            shape = RoundedCornerShape(dimens.statisticCornerRadius)
                        ),
                    data = state.collectionPlatforms,
                    radiusOuter = (configuration.screenWidthDp * 0.5).dp,
                    chartBarWidth = 90.dp,
                    chartSidePadding = 180.dp
                )
            }
            // Games Per Year
            if (state.collectedGamesPerYear.size > 1) {
                // The line graph needs at least two yearly entries. An empty list or a single year
                // hides the whole section, header included.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))

                ProfileStatsSectionHeader(
                    title = stringResource(R.string.collected_games_per_year),
                    subtitle = ""
                )
                // Unlike the pie charts and company columns, this graph is not given fillMaxWidth.
                // clip is applied before background so the fill takes the 8dp rounded corners.
                LineGraph(
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(colors.displayViewBackgroundColor),
                    values = state.collectedGamesPerYear
                )
            }
            // Devs
            if (state.collectionDevelopers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.total_games_by_dev),
                    subtitle = ""
                )
                // The trailing lambda only reports the tap to the view model. Whether the list
                // expands depends on state.showAllCollectionDevs coming back in the next state.
                CompanyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding),
                    items = state.collectionDevelopers,
                    showAll = state.showAllCollectionDevs
                ) {
                    viewModel.onEvent(CollectionStatsEvent.OnShowAllCollectedGamesByDeveloper)
                }
            }
            // Pubs
            if (state.collectionPublishers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.total_games_by_publisher),
                    subtitle = ""
                )
                // Same pattern as the developer column, but driven by the publisher list and its
                // own show-all flag and event, so the two columns expand independently.
                CompanyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding),
                    items = state.collectionPublishers,
                    showAll = state.showAllCollectionPubs
                ) {
                    viewModel.onEvent(CollectionStatsEvent.OnShowAllCollectedGamesByPublisher)
                }
            }
            // Completed Platforms
            if (state.completedPlatforms.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.completed_platforms),
                    subtitle = ""
                )
                // Same layout as the collection platform chart, using the completed-games platform
                // data.
                PieChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding)
                        .background(
                            color = colors.displayViewBackgroundColor,
                            shape = RoundedCornerShape(dimens.statisticCornerRadius)
                        ),
                    data = state.completedPlatforms,
                    radiusOuter = (configuration.screenWidthDp * 0.5).dp,
                    chartBarWidth = 90.dp,
                    chartSidePadding = 180.dp
                )
            }
            // Completed Games Per Year
            if (state.completedGamesPerYear.size > 1) {
                // Uses the same "more than one entry" rule as the collected-per-year graph,
                // applied to completed games.
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.completed_games_per_year),
                    subtitle = ""
                )
                LineGraph(
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colors.displayViewBackgroundColor),
                    values = state.completedGamesPerYear
                )
            }
            // Completed Devs
            if (state.completedDevelopers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.total_completed_games_by_dev),
                    subtitle = ""
                )
                // Each of the four company columns has its own flag in state and its own event, so
                // expanding one does not affect the others.
                CompanyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding),
                    items = state.completedDevelopers,
                    showAll = state.showAllCompletedDevs
                ) {
                    viewModel.onEvent(CollectionStatsEvent.OnShowAllCompletedGamesByDeveloper)
                }
            }
            // Completed Pubs
            if (state.completedPublishers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.total_completed_games_by_publisher),
                    subtitle = ""
                )
                // The tap sends the completed-publisher event, which is separate from the
                // collection-publisher event above.
                CompanyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding),
                    items = state.completedPublishers,
                    showAll = state.showAllCompletedPubs
                ) {
                    viewModel.onEvent(CollectionStatsEvent.OnShowAllCompletedGamesByPublisher)
                }
            }
            // Total Game Count per Collection
            if (state.collectionPlatformCollections.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.collection),
                    subtitle = ""
                )
                // This chart uses 0.4 of the screen width instead of 0.5. On a 400dp screen that
                // gives a 160dp outer radius, while the bar width and side padding match the other
                // pie charts.
                PieChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding)
                        .background(
                            color = colors.displayViewBackgroundColor,
                            shape = RoundedCornerShape(dimens.statisticCornerRadius)
                        ),
                    data = state.collectionPlatformCollections,
                    radiusOuter = (configuration.screenWidthDp * 0.4).dp,
                    chartBarWidth = 90.dp,
                    chartSidePadding = 180.dp
                )
            }
            // Completed Game Count per Collection
            if (state.completedPlatformCollections.isNotEmpty()) {
                Spacer(modifier = Modifier.height(spacing.statsSectionPadding))
                ProfileStatsSectionHeader(
                    title = stringResource(R.string.completed_games),
                    subtitle = ""
                )
                // This chart mirrors the per-collection chart above, with the same 0.4 radius
                // factor, but uses completedPlatformCollections.
                PieChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding)
                        .background(
                            color = colors.displayViewBackgroundColor,
                            shape = RoundedCornerShape(dimens.statisticCornerRadius)
                        ),
                    data = state.completedPlatformCollections,
                    radiusOuter = (configuration.screenWidthDp * 0.4).dp,
                    chartBarWidth = 90.dp,
                    chartSidePadding = 180.dp
                )
            }
        }
    }
    // The header's title and icon come from other modules' resources. Its action buttons come from
    // state.actions, and each selection is returned to the view model as OnActionSelected with the
    // chosen action.
    ListHeader(
        topPadding = paddingValues.calculateTopPadding(),
        title = stringResource(com.fenlerel.games_presentation.R.string.collection),
        iconResId = com.fenlerel.areax_user_domain.R.drawable.ic_list_stats,
        subtitle = "",
        actions = state.actions,
        onButtonClick = {
            viewModel.onEvent(CollectionStatsEvent.OnActionSelected(it))
        }
    )
}
