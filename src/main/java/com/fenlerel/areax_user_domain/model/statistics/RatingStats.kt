/*
 * Bundles rating statistics: overall totals, then lists broken down by platform, year, developer,
 * publisher and platform collection.
 */
package com.fenlerel.areax_user_domain.model.statistics

import com.fenlerel.game_domain.model.game.Platform
import kotlin.Pair

/**
 * Each breakdown except the last is a list of key-value pairs; the annual lists use Long keys and
 * values, and the developer and publisher lists use String keys.
 */
data class RatingStats(
    val totals: RatingStatsTotals,
    val platformAverages: List<Pair<Platform, Float>>,
    val platformHighest: List<Pair<Platform, Int>>,
    val annualAverageRating: List<Pair<Long, Long>>,
    val annualHighestRating: List<Pair<Long, Long>>,
    val developerAverage: List<Pair<String, Int>>,
    val publisherAverage: List<Pair<String, Int>>,
    val platformCollectionAverages: List<PlatformCollectionAverageRatingsData>
)
