/*
 * Builds the scrolling content of the trophies screen from a single PSNTrophiesState snapshot. A
 * game header and the page tabs are always emitted first. The selected page then decides the rest:
 * one row per trophy, one item per guide link, or a stats page made of optional sections and
 * charts. Each row or section is a small object built with only the state, sheet flags, view model
 * or styling it needs, then either rendered through its Content method or passed directly as the
 * item content.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.components.chart.ChartKeyItem
import com.fenlerel.core_ui.components.chart.DateLineGraph
import com.fenlerel.core_ui.components.chart.HorizontalBarChart
import com.fenlerel.core_ui.dimensions.Dimens
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileTrophyBreakdownValues
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNGameStatHeader

/**
 * Holds everything the list needs, so the object itself can be passed wherever a LazyListScope
 * content lambda is expected. The two MutableState sheet flags are only passed on to the header
 * item.
 */
internal class PSNTrophiesLazyListContent(
    private val state: PSNTrophiesState,
    private val isSortFilterSheetOpen: MutableState<Boolean>,
    private val isOptionsSheetOpen: MutableState<Boolean>,
    private val viewModel: PSNTrophiesViewModel,
    private val context: Context,
    private val colors: AreaXColors,
    private val spacing: Spacing,
    private val dimens: Dimens,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { with(PSNGameHeaderItem(state, isSortFilterSheetOpen, isOptionsSheetOpen)) { Content() } }
        lazyColumn.item { with(PSNTrophyPageTabsItem(state, viewModel)) { Content() } }
        // The page is checked against three values in turn. Any other value leaves the list with
        // just the header and tabs.
        if (state.selectedPage == PSNTrophiesPageType.TROPHIES) {
            // Emits state.trophies.size rows. Each row gets a fresh PSNTrophyListRowItem built
            // from the whole state and is rendered by index, so the count and the indexed data
            // must come from the same list.
            lazyColumn.items(state.trophies.size) { index -> with(PSNTrophyListRowItem(state, context, colors, viewModel)) { Content(index) } }
        } else if (state.selectedPage == PSNTrophiesPageType.STATS) {
            if (state.sessionStats.isNotEmpty()) {
                // The section object is given directly as the item's content, so it must itself be
                // a composable LazyItemScope function.
                lazyColumn.item(content = PSNSessionStatsSection(spacing, state, context, colors))
            }

            // The next-easiest-trophy section appears only when that value is non-null, and the
            // section receives the unwrapped value.
            state.nextEasiestTrophy?.let { nextEasiestTrophy ->
                lazyColumn.item(content = PSNNextEasiestTrophySection(state, nextEasiestTrophy, context, colors, viewModel))
            }

            if (state.specialTrophies.isNotEmpty()) {
                lazyColumn.item(content = PSNSpecialTrophiesSection(spacing, state, context, viewModel))
            }

            // This is the trophy progress item: a bar chart of state.trophyChartItems followed by
            // the earned-versus-total breakdown, with earned taken from earnedTotals.total.
            lazyColumn.item {
                Spacer(modifier = Modifier.height(20.dp))
                PSNGameStatHeader(title = stringResource(R.string.trophy_progress))
                HorizontalBarChart(
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        )
                        .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
                        .background(colors.primaryBackgroundColor),
                    items = state.trophyChartItems
                )
                Spacer(modifier = Modifier.height(10.dp))
                PSNProfileTrophyBreakdownValues(
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        ),
                    total = state.totalTrophies,
                    earned = state.earnedTotals.total,
                    backgroundColor = colors.primaryBackgroundColor
                )
            }

            lazyColumn.item {
                Spacer(modifier = Modifier.height(20.dp))
                PSNGameStatHeader(title = stringResource(R.string.rarity_progress))
                HorizontalBarChart(
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding,
                        )
                        .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
                        .background(colors.primaryBackgroundColor),
                    items = state.rarityChartItems,
                    key = state.rarityChartKey.map { ChartKeyItem(icon = it.first, title = stringResource(it.second)) }
                )
            }

            // A date line needs at least two points. With zero or one entry, neither the graph nor
            // the duration item below is shown; with a size of 2, the graph appears.
            if (state.progressOverTimeChartData.size > 1) {
                lazyColumn.item {
                    Spacer(modifier = Modifier.height(20.dp))
                    PSNGameStatHeader(title = stringResource(R.string.progress_over_time))
                    DateLineGraph(
                        modifier = Modifier
                            .padding(
                                start = spacing.listSidePadding,
                                end = spacing.listSidePadding,
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .background(colors.primaryBackgroundColor),
                        values = state.progressOverTimeChartData,
                        dateFormat = viewModel.graphDateFormat
                    )
                }
                // This check is nested under the size check, so the duration item needs both more
                // than one data point and non-null progressOverTimeStats.
                state.progressOverTimeStats?.let { progressOverTimeStats ->
                    lazyColumn.item { with(PSNProgressDurationItem(progressOverTimeStats)) { Content() } }
                }
            }
        } else if (state.selectedPage == PSNTrophiesPageType.LINKS) {
            // As on the trophies page, there is one item per link, each built from the whole state
            // and rendered by its index.
            lazyColumn.items(state.links.size) { index -> with(PSNGuideLinkItem(state, viewModel)) { Content(index) } }
        }
    }
}
