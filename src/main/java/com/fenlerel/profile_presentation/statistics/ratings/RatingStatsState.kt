/*
 * Holds the ratings statistics screen's state as one immutable value, so any change means copying
 * it with new fields. The defaults describe a screen that is still loading: zero totals, empty
 * chart and list data, a single customize action, and both the developer and publisher lists set
 * to show all entries.
 */
package com.fenlerel.profile_presentation.statistics.ratings

import com.fenlerel.areax_user_domain.model.statistics.RatingStatsTotals
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.components.chart.VerticalBarChartItem
import com.fenlerel.core_ui.model.ListActionType

/**
 * Each vertical bar chart's items sit beside a min-max Pair and an Int increments value, and all
 * of these start at zero.
 */
data class RatingStatsState(
    val isLoading: Boolean = true,
    val actions: List<ListActionType> = listOf(ListActionType.CUSTOMIZE),
    val totals: RatingStatsTotals = RatingStatsTotals(0, 0, 0, 0),
    val platformAverages: List<VerticalBarChartItem> = listOf(),
    val platformAveragesMinMax: Pair<Float, Float> = Pair(0f, 0f),
    val platformAveragesIncrements: Int = 0,
    val platformHighest: List<VerticalBarChartItem> = listOf(),
    val platformHighestMinMax: Pair<Float, Float> = Pair(0f, 0f),
    val platformHighestIncrements: Int = 0,
    val annualAverages: List<Pair<Long, Long>> = listOf(),
    val annualMaximums: List<Pair<Long, Long>> = listOf(),
    val developerAverages: List<Pair<String, Int>> = listOf(),
    val publisherAverages: List<Pair<String, Int>> = listOf(),
    val showAllDeveloperAverages: Boolean = true,
    val showAllPublisherAverages: Boolean = true,
    val platformMakerAverages: List<HorizontalBarChartItem> = listOf()
)
