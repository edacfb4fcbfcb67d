/*
 * Groups one totals object with ten lists of keyed counts, split into five collection lists and
 * five completed lists that mirror each other by key type.
 */
package com.fenlerel.areax_user_domain.model.statistics

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.PlatformCollection

data class CollectionStats(
    val totals: CollectionStatTotals,
    val collectionPlatformTotals: List<Pair<Platform, Int>>,
    val collectionYearlyTotals: List<Pair<Long, Long>>,
    val collectionDeveloperTotals: List<Pair<String, Int>>,
    val collectionPublisherTotals: List<Pair<String, Int>>,
    val collectionPlatformCollectionTotals: List<Pair<PlatformCollection, Int>>,
    val completedPlatformTotals: List<Pair<Platform, Int>>,
    val completedYearlyTotals: List<Pair<Long, Long>>,
    val completedDeveloperTotals: List<Pair<String, Int>>,
    val completedPublisherTotals: List<Pair<String, Int>>,
    val completedPlatformCollectionTotals: List<Pair<PlatformCollection, Int>>,
)
