/*
 * Holds one immutable snapshot of the collection statistics screen, split into collected and
 * completed halves. It contains totals, pie chart items per platform and per platform collection,
 * and yearly counts as Long pairs. Developer and publisher lists hold name and count pairs, and
 * each of these four lists has its own showAll flag.
 */
package com.fenlerel.profile_presentation.statistics.collection

import com.fenlerel.areax_user_domain.model.statistics.CollectionStatTotals
import com.fenlerel.core_ui.components.chart.PieChartDataItem
import com.fenlerel.core_ui.model.ListActionType

/**
 * The defaults describe the screen before data arrives: isLoading is true, every list is empty,
 * the totals are all zero, every showAll flag is false, and CUSTOMIZE is the only action offered.
 */
data class CollectionStatsState(
    val isLoading: Boolean = true,
    val actions: List<ListActionType> = listOf(ListActionType.CUSTOMIZE),
    val totals: CollectionStatTotals = CollectionStatTotals(0,0,0.0f),
    val collectionPlatforms: List<PieChartDataItem> = emptyList(),
    val collectedGamesPerYear: List<Pair<Long, Long>> = emptyList(),
    val collectionDevelopers: List<Pair<String,Int>> = emptyList(),
    val showAllCollectionDevs: Boolean = false,
    val collectionPublishers: List<Pair<String,Int>> = emptyList(),
    val showAllCollectionPubs: Boolean = false,
    val completedPlatforms: List<PieChartDataItem> = emptyList(),
    val completedGamesPerYear: List<Pair<Long, Long>> = emptyList(),
    val completedDevelopers: List<Pair<String,Int>> = emptyList(),
    val showAllCompletedDevs: Boolean = false,
    val completedPublishers: List<Pair<String,Int>> = emptyList(),
    val showAllCompletedPubs: Boolean = false,
    val collectionPlatformCollections: List<PieChartDataItem> = emptyList(),
    val completedPlatformCollections: List<PieChartDataItem> = emptyList()
)
