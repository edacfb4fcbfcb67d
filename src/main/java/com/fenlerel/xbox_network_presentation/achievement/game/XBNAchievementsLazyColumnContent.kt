/*
 * Builds the rows of a lazy list for a game's achievements screen, choosing which items to emit
 * from the page selected in XBNAchievementsState. The class is itself a function from
 * LazyListScope to Unit, so an instance can be passed wherever a LazyColumn content lambda is
 * expected. invoke adds a header, an optional navigation bar, then the items for the ACHIEVEMENTS,
 * STATS or LINKS page. Rows read the shared state and report taps to the view model as
 * XBNAchievementsEvent.OnAchievementSelected, while the two MutableState flags are handed through
 * to the header.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.Dimens
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNAchievementPercentageRow
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatHeader
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNSpecialAchievementColumn
import kotlin.math.floor

/**
 * Lazy column content for the achievements, stats and links pages.
 */
internal class XBNAchievementsLazyColumnContent(
    private val state: XBNAchievementsState,
    private val isSortFilterSheetOpen: MutableState<Boolean>,
    private val isOptionsSheetOpen: MutableState<Boolean>,
    private val viewModel: XBNAchievementsViewModel,
    private val context: Context,
    private val spacing: Spacing,
    private val dimens: Dimens,
    private val colors: AreaXColors,
) : (LazyListScope) -> Unit {

    /**
     * invoke only registers items while the list builds its content; each composable lambda runs
     * later, when its item is composed. The state is the one fixed at construction, so a changed
     * state reaches the list only through a new instance.
     */
    override fun invoke(lazyColumn: LazyListScope) {
            // Fixed keys such as "header" let the list keep an item's identity and remembered
            // state when items before it come or go. Keys must be unique within the list, so each
            // keyed item is added at most once.
            lazyColumn.item(key = "header") {
                HeaderItem(state, isSortFilterSheetOpen, isOptionsSheetOpen)(this)
            }
            // With zero or one page there is nothing to switch between, so the navigation bar is
            // left out.
            if (state.pages.size > 1) {
                lazyColumn.item(key = "nav_bar") {
                    XBNAchievementsTopNavbarItem(state, viewModel)(this)
                }
            }
            // Only one of the three page branches emits items. A selectedPage value matching none
            // of them leaves just the header and, possibly, the navigation bar.
            if (state.selectedPage == XBNAchievementsPageType.ACHIEVEMENTS) {
                // Achievement rows have no key, so the list tracks them by position. Each index
                // from 0 until achievements.size is handed to XBNAchievementItemsContent.
                lazyColumn.items(state.achievements.size) { index ->
                    XBNAchievementItemsContent(state, context, viewModel)(this, index)
                }
            } else if (state.selectedPage == XBNAchievementsPageType.STATS) {
                // The award card appears when at least one of the two progress values is non-null.
                if (state.emeraldProgress != null || state.completionProgress != null) {
                    lazyColumn.item(key = "award_progress") {
                        XBNAwardsStatsItem(state)(this)
                    }
                }
                lazyColumn.item(key = "gamerscore_progress") {
                    XBNProgressStatsItem(state)(this)
                }
                lazyColumn.item(key = "rarity_progress") {
                    XBNRarityChartItem(spacing, dimens, colors, state)(this)
                }
                // The special achievements become one list item holding a horizontal LazyRow.
                // Using contentPadding rather than a padding modifier lets the cards scroll into
                // the side padding instead of being clipped at it.
                if (state.specialAchievements.isNotEmpty()) {
                    lazyColumn.item(key = "special") {
                        Spacer(modifier = Modifier.height(20.dp))
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(
                                start = spacing.listSidePadding,
                                end = spacing.listSidePadding,
                            ),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            items(state.specialAchievements.size) { index ->
                                val achievement = state.specialAchievements[index]
                                // A tap selects the wrapped achievement.achievement, not the
                                // wrapper that also carries the title and detail texts.
                                XBNSpecialAchievementColumn(
                                    title = achievement.title.asString(context),
                                    iconUrl = achievement.achievement.imageUnlockedUrl,
                                    achievementName = achievement.name,
                                    details = achievement.detail.asString(context),
                                    onClick = {
                                        viewModel.onEvent(
                                            XBNAchievementsEvent.OnAchievementSelected(
                                                achievement.achievement
                                            )
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
                if (state.almostCompleteAchievements.isNotEmpty()) {
                    // This header and the rows below carry no key, unlike the other sections of
                    // the stats page.
                    lazyColumn.item {
                        XBNGameStatHeader(
                            modifier = Modifier,
                            title = stringResource(R.string.almost_complete_by_percentage),
                            filter = false,
                        )
                    }
                    lazyColumn.items(state.almostCompleteAchievements.size) { index ->
                        val achievement = state.almostCompleteAchievements[index]
                        // toInt truncates toward zero, so a requirementsProgress of 87.9 shows as
                        // 87.
                        XBNAchievementPercentageRow(
                            name = achievement.name,
                            detail = achievement.lockedDescription,
                            imageUrl = achievement.imageUnlockedUrl,
                            progress = achievement.requirementsProgress.toInt(),
                            onClick = {
                                viewModel.onEvent(
                                    XBNAchievementsEvent.OnAchievementSelected(
                                        achievement
                                    )
                                )
                            },
                        )
                    }
                }
                // The let runs only when nextEasiestAchievement is non-null and gives the item
                // lambda a non-null value to capture.
                state.nextEasiestAchievement?.let { nextEasiestAchievement ->
                    lazyColumn.item(key = "easiest_achievement") {
                        Spacer(modifier = Modifier.height(20.dp))
                        XBNGameStatHeader(
                            title = stringResource(R.string.next_easiest_achievement),
                        )

                        XBNAchievementRow(
                            name = nextEasiestAchievement.achievement.name,
                            detail = if (nextEasiestAchievement.achievement.unlocked) {
                                nextEasiestAchievement.achievement.unlockedDescription
                            } else {
                                nextEasiestAchievement.achievement.lockedDescription
                            },
                            bottomDetail = nextEasiestAchievement.detail.asString(context),
                            gamerscore = nextEasiestAchievement.achievement.gamerScore,
                            imageUrl = nextEasiestAchievement.achievement.imageUnlockedUrl,
                            unlocked = nextEasiestAchievement.achievement.unlocked,
                            progress = floor(
                                nextEasiestAchievement.achievement.requirementsProgress
                            ).toInt(),
                            placeholder = state.imagePlaceholder,
                            onClick = {
                                viewModel.onEvent(
                                    XBNAchievementsEvent.OnAchievementSelected(
                                        nextEasiestAchievement.achievement
                                    )
                                )
                            },
                        )
                    }
                }
                // The "general" header appears only when there are stats to list under it. Each
                // stat index is then passed to StatRowItem.
                if (state.stats.isNotEmpty()) {
                    lazyColumn.item {
                        XBNGameStatHeader(
                            modifier = Modifier,
                            title = stringResource(R.string.general),
                            filter = false,
                        )
                    }
                    lazyColumn.items(state.stats.size) { index ->
                        StatRowItem(state)(this, index)
                    }
                }
                // The duration-values item is nested inside this check, so it never appears
                // without the chart, even when durationValues is set.
                if (state.dateChartData.isNotEmpty()) {
                    lazyColumn.item(key = "duration") {
                        ProgressOverTimeItem(
                            spacing = spacing,
                            colors = colors,
                            state = state,
                            viewModel = viewModel,
                        )(this)
                    }
                    // A null durationValues leaves the chart in place with no values row beneath
                    // it.
                    state.durationValues?.let {
                        lazyColumn.item(key = "duration_values") {
                            ProgressDurationItem(it)(this)
                        }
                    }
                }
            } else if (state.selectedPage == XBNAchievementsPageType.LINKS) {
                // The links page emits one LinkItem per entry in state.links. The view model is
                // passed along with each index.
                lazyColumn.items(state.links.size) { index ->
                    LinkItem(state, viewModel)(this, index)
                }
            }
        }
}
