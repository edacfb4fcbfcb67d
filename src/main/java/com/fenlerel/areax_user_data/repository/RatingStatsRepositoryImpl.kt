/*
 * Computes a user's rating statistics from their cached main ratings and their cached collection.
 * It produces overall totals, averages and highest scores per platform and per platform
 * collection, yearly figures, and average ratings per developer and publisher. Ratings are first
 * cut to one per game and then joined to collection entries by game id, so platform and yearly
 * figures come only from rated games that are also collected. Running totals are kept in maps as
 * (count, sum) pairs and turned into averages at the end, and company names come from the company
 * repository.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.statistics.PlatformCollectionAverageRatingsData
import com.fenlerel.areax_user_domain.model.statistics.RatingStats
import com.fenlerel.areax_user_domain.model.statistics.RatingStatsTotals
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.PlatformCollection
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import java.util.Calendar
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Holds no state of its own; each call reads fresh data from the three repositories it is given.
 */
class RatingStatsRepositoryImpl(
    private val collectionRepository: CollectionRepository,
    private val ratingRepository: UserGameRatingRepository,
    private val companyRepository: CompanyRepository
) : RatingStatsRepository {

    override suspend fun stats(userId: String): RatingStats {
        val allRatings = ratingRepository.cachedRatings(userId = userId, cacheGames = true).filter {
            it.ratingType == GameRatingType.MAIN
        }
        // distinctBy keeps the first rating seen for each game id, so any later main rating for
        // the same game is ignored everywhere below, and totals count games rather than rating
        // records.
        val ratings = allRatings.distinctBy { it.game.id }

        // One game can appear here several times, once per collection entry, for example on two
        // platforms.
        val collection = collectionRepository.cachedCollection(userId, Platform.ALL, true)
            .map { CollectedGame(it.game.id, it.userId, it.platform, it.id, it.collectedAt) }

        var overallAverageRating: Int = 0
        if (ratings.isNotEmpty()) {
            var totalRating = 0;
            ratings.forEach { rating ->
                totalRating += rating.rating
            }
            // The sum is made a float before dividing so the result rounds instead of truncating:
            // ratings 7, 8 and 8 give 23 / 3 = 7.67, stored as 8. An empty list leaves the average
            // at 0 and skips the division by zero.
            overallAverageRating = ((1f * totalRating)/ratings.size).roundToInt()
        }
        // With no ratings, maxOfOrNull and minOfOrNull give null, and orZero turns both into 0.
        val overallMaxRating = ratings.maxOfOrNull { it.rating }.orZero()
        val overallMinRating = ratings.minOfOrNull { it.rating }.orZero()

        val totals = RatingStatsTotals(
            totalRatings = ratings.size,
            average = overallAverageRating,
            highest = overallMaxRating,
            lowest = overallMinRating
        )

        // Each Pair holds (number of ratings counted, sum of those ratings) for one key.
        val averageRatingsPlatform: MutableMap<Platform, Pair<Int, Int>> = mutableMapOf()
        val maxRatingsPlatform: MutableMap<Platform, Int> = mutableMapOf()
        val averageRatingsCollection: MutableMap<PlatformCollection, Pair<Int, Int>> = mutableMapOf()
        ratings.forEach { rating ->
            val platformGames = collection.filter { it.gameId == rating.game.id }
            platformGames.forEach { game ->
                val previous = averageRatingsPlatform[game.platform] ?: Pair(0, 0)
                averageRatingsPlatform[game.platform] = previous.copy(
                    first = previous.first + 1,
                    second = previous.second + rating.rating
                )

                // A platform with no stored highest yet starts from 0 through orZero.
                maxRatingsPlatform[game.platform] = max(maxRatingsPlatform[game.platform].orZero(), rating.rating)

                // Platforms without a platform collection add only to the per-platform maps.
                if (game.platform.platformCollection != null) {
                    val previous = averageRatingsCollection[game.platform.platformCollection!!] ?: Pair(0, 0)
                    averageRatingsCollection[game.platform.platformCollection!!] = previous.copy(
                        first = previous.first + 1,
                        second = previous.second + rating.rating
                    )
                }
            }
        }

        // Averages stay as floats and are sorted highest first; in the example above, P2 (80.0)
        // comes before P1 (70.0).
        var platformAverageRatings = averageRatingsPlatform.mapValues { objectItem ->
            return@mapValues objectItem.value.second * 1f / max(1, objectItem.value.first)
        }.toList().sortedByDescending { pair -> pair.second }

        val platformMaxRatings = maxRatingsPlatform.toList().sortedByDescending { it.second }

        // Both progress and total receive the same rounded average of the platform collection.
        var platformCollectionAverageRatings = averageRatingsCollection.mapValues { objectItem ->
            return@mapValues objectItem.value.second * 1f / max(1, objectItem.value.first)
        }.toList().sortedByDescending { pair -> pair.second }.map { pair ->
            PlatformCollectionAverageRatingsData(
                type = pair.first,
                progress = pair.second.roundToInt(),
                total = pair.second.roundToInt()
            )
        }

        // Passing an empty platform list means annualStats applies no platform filter.
        val annualStats = annualStats(collection, emptyList(), ratings)
        val companyStats = companyStats(ratings)

        return RatingStats(
            totals = totals,
            platformAverages = platformAverageRatings,
            platformHighest = platformMaxRatings,
            annualAverageRating = annualStats.first,
            annualHighestRating = annualStats.second,
            developerAverage = companyStats.first,
            publisherAverage = companyStats.second,
            platformCollectionAverages = platformCollectionAverageRatings
        )
    }

    /**
     * Gives the same developer list as the developerAverage field of stats, without computing the
     * other statistics.
     */
    override suspend fun developerAverages(userId: String): List<Pair<String, Int>> {
        val allRatings = ratingRepository.cachedRatings(userId = userId, cacheGames = true).filter {
            it.ratingType == GameRatingType.MAIN
        }

        val ratings = allRatings.distinctBy { it.game.id }

        return companyStats(ratings).first
    }

    /**
     * Mirrors developerAverages but returns the publisher half of companyStats.
     */
    override suspend fun publisherAverages(userId: String): List<Pair<String, Int>> {
        val allRatings = ratingRepository.cachedRatings(userId = userId, cacheGames = true).filter {
            it.ratingType == GameRatingType.MAIN
        }

        val ratings = allRatings.distinctBy { it.game.id }

        return companyStats(ratings).second
    }

    /**
     * Groups rated collection entries by calendar year and returns (year, rounded average) and
     * (year, highest) lists. Years appear in the order they were first met, because mutableMapOf
     * keeps insertion order.
     */
    private fun annualStats(collection: List<CollectedGame>, platforms: List<Platform>, ratings: List<UserGameRatingItem>): Pair<List<Pair<Long, Long>>, List<Pair<Long, Long>>> {
        val calendar: Calendar = Calendar.getInstance()
        val accumulators = mutableMapOf<Int, Pair<Int, Int>>()
        val maxRatings = mutableMapOf<Int, Int>()

        // Only entries whose game has a rating are kept, and the rating used is the first one for
        // that game id. A game collected twice counts twice.
        collection.filter { game ->
            ratings.firstOrNull { it.game.id == game.gameId } != null
        }.forEach { game ->
            val rating = ratings.firstOrNull { it.game.id == game.gameId }
            // The collection date comes first. The release date, looked up for the first given
            // platform or Platform.ALL, is used only when collectedAt is null, and entries with
            // neither date are skipped below.
            var date = game.collectedAt ?: rating?.let {
                GameReleaseDateUtil.date(
                    it.game, platforms.firstOrNull() ?: Platform.ALL, false
                )
            }
            // The platform check passes when no platforms are given or Platform.ALL is among them;
            // otherwise the entry's platform must be listed.
            if (rating != null && (platforms.isEmpty() || platforms.contains(Platform.ALL) || platforms.contains(game.platform))  && date != null) {

                // One Calendar is reused for every entry, and the year is read in the default time
                // zone of Calendar.getInstance().
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)

                val previous = accumulators[year] ?: Pair(0, 0)
                accumulators[year] = previous.copy(
                    first = previous.first + 1,
                    second = previous.second + rating.rating
                )

                maxRatings[year] = max(maxRatings[year].orZero(), rating.rating)
            }
        }

        // Yearly averages are rounded with roundToLong, so ratings 70 and 75 in one year give
        // 72.5, stored as 73.
        val averageRatings = accumulators.mapValues { objectItem ->
            return@mapValues objectItem.value.second * 1f / max(1, objectItem.value.first)
        }.map { pair ->
            pair.key.toLong() to pair.value.roundToLong()
        }

        val maxes = maxRatings.map { pair ->
            pair.key.toLong() to pair.value.toLong()
        }

        return averageRatings to maxes
    }

    /**
     * Returns developer and publisher averages as (company name, rounded average) lists, each
     * sorted highest first. All company ids are fetched in one call, with duplicates removed.
     */
    private suspend fun companyStats(ratings: List<UserGameRatingItem>): Pair<List<Pair<String, Int>>, List<Pair<String, Int>>> {
        val companies = companyRepository.companies(
            ids = ratings.flatMap { it.game.developerIds + it.game.publisherIds }.distinct(),
            cache = true
        )

        val developerAverages: MutableMap<String, Pair<Int, Int>> = mutableMapOf()
        val publisherAverages: MutableMap<String, Pair<Int, Int>> = mutableMapOf()

        ratings.forEach { rating ->
            // Developer totals
            if (rating.game.developerIds.isNotEmpty()) {
                // Only companies returned by the lookup are counted, so an id the repository does
                // not return adds to no total. A game with two developers adds its rating to both.
                companies.filter { rating.game.developerIds.contains(it.id) }.forEach { company ->
                    val previous = developerAverages[company.id] ?: Pair(0, 0)

                    developerAverages[company.id] = previous.copy(
                        first = previous.first + 1,
                        second = previous.second + rating.rating
                    )
                }
            }

            // Publisher totals
            if (rating.game.publisherIds.isNotEmpty()) {
                companies.filter { rating.game.publisherIds.contains(it.id) }.forEach { company ->
                    val previous = publisherAverages[company.id] ?: Pair(0, 0)

                    publisherAverages[company.id] = previous.copy(
                        first = previous.first + 1,
                        second = previous.second + rating.rating
                    )
                }
            }
        }

        // Entries whose company cannot be found map to null and are dropped below. Every stored
        // count is at least 1, so the division is always defined.
        val developerWeightedAverageRatings: List<Pair<String, Int>?> = developerAverages.entries.map { average ->
            val company = companies.firstOrNull { it.id == average.key } ?: return@map null
            return@map company.name to (average.value.second * 1f / average.value.first).roundToInt()
        }

        val publisherWeightedAverageRatings: List<Pair<String, Int>?> = publisherAverages.entries.map { average ->
            val company = companies.firstOrNull { it.id == average.key } ?: return@map null
            return@map company.name to (average.value.second * 1f / average.value.first).roundToInt()
        }

        // sortedByDescending is stable, so companies with equal rounded averages keep the order in
        // which they were first counted.
        return developerWeightedAverageRatings.filterNotNull().sortedByDescending { it.second }  to publisherWeightedAverageRatings.filterNotNull().sortedByDescending { it.second }
    }
}
