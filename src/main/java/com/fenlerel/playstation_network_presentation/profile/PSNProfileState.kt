/*
 * Holds, as one immutable value, what the PlayStation Network profile screen shows: login and
 * loading flags, profile counts, trophy level and division progress, chart items, stats, the
 * trophies-per-duration series with its date format and labels, and three boolean show flags.
 */
package com.fenlerel.playstation_network_presentation.profile

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.model.PSNStat
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatusType
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.user.PSNTrophyDivision

import java.text.SimpleDateFormat

/**
 * Only isLoggedIn, isLoading and userHasPro lack defaults, so every construction must pass them.
 * The other properties start empty or zero, or at fixed values: BRONZE1 and BRONZE2 for the
 * divisions, ALL for the rarity trophy type and NOT_LOGGED_IN for the empty state.
 * trophiesPerDurationDateFormat defaults to a year-only pattern, so it renders a timestamp as its
 * year alone.
 */
data class PSNProfileState(
    val isLoggedIn: Boolean,
    val isLoading: Boolean,
    val actions: List<ListActionType> = listOf(),
    val userHasPro: Boolean,

    val avatarUrl: String = "",
    val username: String = "",
    val totalGames: Int = 0,
    val totalFriends: Int = 0,

    val totals: PSNTrophyTotals = PSNTrophyTotals(),
    val currentLevel: Int = 0,
    val nextLevel: Int = 0,
    val currentDivision: PSNTrophyDivision = PSNTrophyDivision.BRONZE1,
    val nextDivision: PSNTrophyDivision = PSNTrophyDivision.BRONZE2,
    val divisionProgress: Int = 0,
    val levelProgress: Int = 0,
    val trophiesToNextLevel: PSNTrophyTotals = PSNTrophyTotals(),
    val trophiesToNextDivision: PSNTrophyTotals = PSNTrophyTotals(),

    val trophyChartItems: List<HorizontalBarChartItem> = listOf(),
    val totalTrophies: Int = 0,
    val totalTrophiesEarned: Int = 0,

    val rarityChartItems: List<HorizontalBarChartItem> = listOf(),
    val rarityChartKey: List<Pair<Int, Int>> = listOf(),

    val stats: List<PSNStat> = listOf(),

    val trophiesPerDuration: List<Pair<Long, Long>> = listOf(),
    val trophiesPerDurationDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy"),
    val trophiesPerDurationTitle: UIText = UIText.Empty,
    val trophiesPerDurationSubtitle: UIText = UIText.Empty,

    val areaxUsername: String = "",
    val emptyStateStatus: PSNLoggedInStatusType = PSNLoggedInStatusType.NOT_LOGGED_IN,

    val trophyDivisions: List<PSNTrophyDivision> = listOf(),
    val selectedRarityTrophyType: PSNTrophyTypeFilter = PSNTrophyTypeFilter.ALL,
    val showTrophyDivisionSelect: Boolean = false,
    val showTrophyRarityTrophyTypeSelect: Boolean = false,
    val showTrophyDurationFilter: Boolean = false
)
