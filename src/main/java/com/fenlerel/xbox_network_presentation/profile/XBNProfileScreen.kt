/*
 * Renders the Xbox network profile from the view model's `state` and sends user actions back
 * through `viewModel.onEvent`, while a one-time collector forwards the view model's navigation
 * events to `onNavigate`. A logged-in user sees either a loading screen or one scrolling column:
 * gamertag, award totals, stat tiles, an optional rarity chart and up to two duration graphs.
 * Anyone else sees a login status whose click sends `OnLogin`. The header is emitted after the
 * content in both branches, and the column's top padding reserves its height. A modal sort-filter
 * sheet appears whenever either duration-filter flag in the state is set, and its result is routed
 * back as the matching filter-result event.
 */
package com.fenlerel.xbox_network_presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.chart.ChartKeyItem
import com.fenlerel.core_ui.components.chart.DateLineGraph
import com.fenlerel.core_ui.components.chart.HorizontalBarChart
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.xbn_presentation.XBNAwardsGamerscoreText
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus
import com.fenlerel.xbox_network_presentation.profile.components.XBNGamerscoreBreakdownValues
import com.fenlerel.xbox_network_presentation.profile.components.XBNProfileSectionHeader
import com.fenlerel.xbox_network_presentation.profile.components.XBNProfileStat
import com.fenlerel.xbox_network_presentation.profile.components.XBNUsername

/**
 * The Material 3 opt-in is needed for `ModalBottomSheet` and `rememberModalBottomSheetState`, used
 * for the sort-filter sheet at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XBNProfileScreen(
    viewModel: XBNProfileViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (listId: String) -> Unit,
) {
    // The constant key starts this collector once, when the screen enters composition, and cancels
    // it when the screen leaves, so recomposition never restarts it; the `onNavigate` it calls is
    // the one captured on that first composition.
    LaunchedEffect(true) {
        // `collect` suspends for the whole life of the effect, and any event that is not
        // `UIEvent.Navigate` is ignored here.
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Navigate) {
                // Only navigation is handed to the caller; every other kind of reaction stays
                // inside the view model.
                onNavigate(event)
            }
        }
    }

    // The context is needed to turn the duration titles and subtitles into plain strings with
    // `asString(context)`.
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Every branch below reads this one `state` value, including the sort-filter lambdas, which
    // decide the target event from the same flags.
    val state = viewModel.state
    // `skipPartiallyExpanded = true` makes the sort-filter sheet open straight to full height,
    // with no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (state.isLoggedIn) {
        // Loading state
        if (state.isLoading && state.games == 0) {
            // The full loading screen shows only while `isLoading` is true and `games` is 0, so a
            // refresh with, say, `games = 12` keeps the previous stats on screen.
            LoadingScreen()
        } else {
            // The modifier order matters: the fading edge sits outside the scroll, so it fades the
            // visible viewport, and the padding sits inside it, so the padding scrolls with the
            // content. The top inset is the system top padding plus the header height plus 10dp,
            // for example 24 + 56 + 10 = 90dp, which keeps the first item clear of the header
            // drawn later.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(
                        Brush.listGradient(
                            spacing,
                            paddingValues,
                            dimens,
                            false,
                            LocalConfiguration.current,
                            false,
                        )
                    )
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding,
                        top = paddingValues.calculateTopPadding() +
                                dimens.listHeaderHeight + 10.dp,
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Gamertag
                XBNUsername(
                    name = state.gamerTag,
                    avatarUrl = state.avatarUrl,
                )

                // Emeralds | Completions | Gamerscore
                XBNAwardsGamerscoreText(
                    modifier = Modifier
                        .height(56.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
                        .background(colors.displayViewBackgroundColor)
                        .padding(10.dp),
                    emeralds = state.emeralds,
                    completions = state.completions,
                    gamerscore = state.gamerscore,
                    fontSize = 28.sp,
                )

                // `gamerscore` is passed unchanged to the text above but converted with `toInt()`
                // here, because this breakdown compares an Int earned value against
                // `totalGamerscore`.
                XBNGamerscoreBreakdownValues(
                    total = state.totalGamerscore,
                    earned = state.gamerscore.toInt(),
                )

                // The column's 5dp `spacedBy` also applies on both sides of this spacer, so the
                // gap between the breakdown and the stats is 5 + 5 + 5 = 15dp.
                Spacer(modifier = Modifier.height(5.dp))

                // Stats
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Row 1
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Games
                        XBNProfileStat(
                            modifier = Modifier.weight(1f),
                            icon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_live_game_small,
                            title = stringResource(R.string.xbn_games),
                            value = state.games.toString(),
                        )

                        // Achievements
                        XBNProfileStat(
                            modifier = Modifier.weight(1f),
                            icon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_live_achievement_trophy,
                            title = stringResource(R.string.achievements),
                            value = state.earnedAchievements.toString(),
                        )
                    }

                    // Row 2
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // 100%
                        XBNProfileStat(
                            modifier = Modifier.weight(1f),
                            icon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_live_game_small,
                            title = stringResource(R.string.all_achievements),
                            value = state.gamesWithAllAchievements.toString(),
                        )

                        // 1000G
                        XBNProfileStat(
                            modifier = Modifier.weight(1f),
                            icon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_gamer_score,
                            title = stringResource(R.string.thousand_g),
                            value = state.gamesWith1000Gamerscore.toString(),
                        )
                    }

                    // Row 3
                    if (state.isDeviceUser) {
                        // The friends and tenure row is added only when `isDeviceUser` is true;
                        // otherwise the stats block has just two rows.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Friends
                            XBNProfileStat(
                                modifier = Modifier.weight(1f),
                                icon = com.fenlerel.xbn_domain.R.drawable.ic_xbox_friends_color,
                                title = stringResource(R.string.friends),
                                value = state.friends.toString(),
                            )

                            // Tenure
                            XBNProfileStat(
                                modifier = Modifier.weight(1f),
                                icon = com.fenlerel.xbn_domain.R.drawable.ic_xbn_tenure,
                                title = stringResource(R.string.tenure),
                                value = state.tenure.toString(),
                            )
                        }
                    }
                }

                // Achievement Rarity
                if (state.isDeviceUser) {
                    // Together with the column's 5dp spacing on each side, this spacer makes a
                    // 25dp gap before each section header.
                    Spacer(modifier = Modifier.height(15.dp))

                    // This header has no `onFilter`, unlike the duration headers below, so the
                    // rarity chart offers no filter.
                    XBNProfileSectionHeader(
                        title = stringResource(R.string.achievement_rarity),
                    )

                    // Clip comes before background so the background is drawn with the rounded
                    // corners. The chart's items and key both come from the state, and the key
                    // pairs are mapped in place.
                    HorizontalBarChart(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
                            .background(colors.displayViewBackgroundColor),
                        items = state.rarityChartItems,
                        key = state.rarityChartKey.map {
                            // Each key entry is a pair of icon (first) and string resource id
                            // (second). stringResource works inside map because map is inline and
                            // runs in this composable scope.
                            ChartKeyItem(
                                title = stringResource(it.second),
                                icon = it.first
                            )
                        },
                    )
                }

                // Gamerscore durations
                if (state.gamerscoreDurations.isNotEmpty()) {
                    // The whole section, header and filter button included, is skipped when there
                    // are no gamerscore durations, so an empty graph is never drawn.
                    Spacer(modifier = Modifier.height(15.dp))

                    // The filter button only sends `OnFilterGamerscoreDurations`; the sheet at the
                    // end of this function opens only once the state's
                    // `showGamerscoreDurationSortFilter` flag turns true.
                    XBNProfileSectionHeader(
                        title = state.gamerscoreDurationsTitle.asString(context),
                        subtitle = state.gamerscoreDurationsSubtitle.asString(context),
                        onFilter = {
                            viewModel.onEvent(XBNProfileEvent.OnFilterGamerscoreDurations)
                        },
                    )

                    // This side padding adds to the column's own `listSidePadding`, so the graph
                    // sits inset by twice that value on each side; since padding comes before
                    // clip, the rounded background covers only the inset area.
                    DateLineGraph(
                        modifier = Modifier
                            .padding(
                                start = spacing.listSidePadding,
                                end = spacing.listSidePadding,
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .background(colors.displayViewBackgroundColor),
                        values = state.gamerscoreDurations,
                        color = Color.XBNLight,
                        dateFormat = state.gamerscoreDurationsDateFormat,
                    )
                }

                // Achievements durations
                if (state.achievementsDurations.isNotEmpty()) {
                    // Same layout and rules as the gamerscore section, driven by the achievements
                    // duration fields and events instead.
                    Spacer(modifier = Modifier.height(15.dp))

                    // The button sends `OnFilterAchievementsDurations`, which relates to the
                    // `showAchievementDurationSortFilter` branch of the sheet below.
                    XBNProfileSectionHeader(
                        title = state.achievementsDurationsTitle.asString(context),
                        subtitle = state.achievementsDurationsSubtitle.asString(context),
                        onFilter = {
                            viewModel.onEvent(XBNProfileEvent.OnFilterAchievementsDurations)
                        },
                    )

                    // Same double inset and rounded background as the gamerscore graph, with the
                    // same line color.
                    DateLineGraph(
                        modifier = Modifier
                            .padding(
                                start = spacing.listSidePadding,
                                end = spacing.listSidePadding,
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .background(colors.displayViewBackgroundColor),
                        values = state.achievementsDurations,
                        color = Color.XBNLight,
                        dateFormat = state.achievementsDurationsDateFormat,
                    )
                }
            }
        }
    } else {
        // Not Logged In state
        XBNLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.username,
            onClick = { viewModel.onEvent(XBNProfileEvent.OnLogin) },
        )
    }

    // Title
    val xbnTitle = stringResource(R.string.xbn_profile)

    // Header
    ListHeader(
        title = xbnTitle,
        iconResId = R.drawable.ic_xbn_stats,
        subtitle = "",
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = remember(onCustomiseList) {
            { action ->
                when (action) {
                    // Only `CUSTOMIZE` is handled, and it opens customisation for the profile list
                    // id; every other action type does nothing. The handler is remembered per
                    // `onCustomiseList`, so it is rebuilt only when that callback changes.
                    ListActionType.CUSTOMIZE -> onCustomiseList(
                        UserXbnListType.PROFILE.listId,
                    )

                    else -> {}
                }
            }
        },
    )

    // The sheet stays composed as long as either flag is true, so closing it relies on the view
    // model clearing both flags after `OnDismissSortFilter` or a filter result.
    if (state.showGamerscoreDurationSortFilter || state.showAchievementDurationSortFilter) {
        // The empty drag handle and zero window insets leave all spacing to `SortFilterScreen`,
        // which gets the screen's `paddingValues` instead.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onEvent(XBNProfileEvent.OnDismissSortFilter)
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            SortFilterScreen(
                viewModel = if (state.showGamerscoreDurationSortFilter) {
                    // A sort-filter view model is fetched from the profile view model, for
                    // whichever duration graph is being filtered.
                    viewModel.gamerscoreDurationsSortFilterViewModel()
                } else {
                    viewModel.achievementDurationsSortFilterViewModel()
                },
                paddingValues = paddingValues,
                onResult = { filterResult ->
                    if (state.showGamerscoreDurationSortFilter) {
                        // The result is wrapped in the event for the graph whose flag opened the
                        // sheet, so each graph's filter stays separate.
                        viewModel.onEvent(
                            XBNProfileEvent.OnGamerscoreDurationsFilterResult(filterResult)
                        )
                    } else {
                        // Reached only when the gamerscore flag is false, which at this point
                        // means the achievements flag opened the sheet.
                        viewModel.onEvent(
                            XBNProfileEvent.OnAchievementsDurationsFilterResult(filterResult)
                        )
                    }
                },
                onShowProWalkthrough = onShowProWalkthrough,
            )
        }
    }
}
