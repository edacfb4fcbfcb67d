/*
 * Holds the state of a PlayStation trophy screen as one immutable data class, so each change is
 * made by copying it with new values rather than by mutating fields. It groups the loading and
 * error state, the page selection and the trophy list. It also keeps earned and total counts
 * twice, as a general set and a main-game set, along with precomputed stats and chart data. Its
 * defaults describe a screen that is still loading on the trophies page with nothing filled in.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.model.PSNStat
import com.fenlerel.playstation_network_presentation.model.PSNGuideType
import com.fenlerel.playstation_network_presentation.trophy.model.PSNSpecialTrophy
import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyItem
import com.fenlerel.playstation_network_presentation.trophy.model.PSNTrophyListItem
import com.fenlerel.playstation_network_presentation.trophy.stats.PSNGameProgressOverTimeStats
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

/**
 * Only coverImageUrl lacks a default, so every construction must pass it. The six guide links
 * default in a fixed order, and nextEasiestTrophy, errorAlert and progressOverTimeStats stay null
 * until set.
 */
data class PSNTrophiesState(
    val isLoading: Boolean = true,
    val extraActions: List<ListActionType> = emptyList(),

    val pages: List<PSNTrophiesPageType> = emptyList(),
    val trophies: List<PSNTrophyListItem> = emptyList(),

    val coverImageUrl: String,
    val progress: Int = 0,
    val totals: PSNTrophyTotals = PSNTrophyTotals(),
    val mainGameTotals: PSNTrophyTotals = PSNTrophyTotals(),
    val earnedTotals: PSNTrophyTotals = PSNTrophyTotals(),
    val mainGameEarnedTotals: PSNTrophyTotals = PSNTrophyTotals(),
    val totalTrophies: Int = 0,
    val mainGameTotalTrophies: Int = 0,
    val earnedTotal: Int = 0,
    val errorAlert: UIAlert? = null,
    val selectedPage: PSNTrophiesPageType = PSNTrophiesPageType.TROPHIES,
    val links: List<PSNGuideType> = listOf(
        PSNGuideType.PLAYSTATION_TROPHIES,
        PSNGuideType.PSN_PROFILES,
        PSNGuideType.TROPHIES_DE,
        PSNGuideType.PSTHC,
        PSNGuideType.YOUTUBE,
        PSNGuideType.GOOGLE
    ),

    val sessionStats: List<PSNStat> = emptyList(),
    val specialTrophies: List<PSNSpecialTrophy> = emptyList(),
    val nextEasiestTrophy: PSNTrophyItem? = null,
    val trophyChartItems: List<HorizontalBarChartItem> = emptyList(),
    val rarityChartItems: List<HorizontalBarChartItem> = emptyList(),
    val rarityChartKey: List<Pair<Int, Int>> = emptyList(),
    val progressOverTimeChartData: List<Pair<Long, Long>> = emptyList(),
    val progressOverTimeStats: PSNGameProgressOverTimeStats? = null
)
