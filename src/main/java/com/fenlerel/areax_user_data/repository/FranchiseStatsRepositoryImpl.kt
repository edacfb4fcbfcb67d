/*
 * Builds a user's franchise statistics from cached collection, completed-game, rating and
 * game-of-the-year data. Each per-franchise method assigns a game to the single franchise in its
 * franchises list whose id equals its franchiseId, skips games without such a match, and returns
 * franchise pairs sorted by value, highest first. stats fetches the collection once and passes it
 * to both totals and games-per-franchise, while the other three sections each make their own
 * repository call. The methods keep no state between calls, so they can be called in any order.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.model.statistics.FranchiseStats
import com.fenlerel.areax_user_domain.model.statistics.FranchiseStatsTotals
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.game_domain.model.franchise.Franchise
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import kotlin.math.roundToInt

class FranchiseStatsRepositoryImpl(
    private val collectionRepository: CollectionRepository,
    private val completedGamesRepository: CompletedGamesRepository,
    private val ratingRepository: UserGameRatingRepository,
    private val gotyRepository: GameOfTheYearRepository
): FranchiseStatsRepository {
    override suspend fun stats(userId: String): FranchiseStats {
        // distinctBy keeps the first entry per game id, so a game appearing several times in the
        // collection is counted once.
        val collection = collectionRepository.cachedCollection(userId, Platform.ALL, true)
            .distinctBy { it.game.id }
        return FranchiseStats(
            totals = totalStats(collection),
            gamesPerFranchise = gamesPerFranchiseStats(collection),
            highestRatedFranchises = highestRatedFranchises(userId),
            completedGamesPerFranchise = completedGamesPerFranchise(userId),
            gotyPerFranchise = gotysPerFranchise(userId),
        )
    }

    override suspend fun gamesPerFranchise(userId: String): List<Pair<Franchise, Int>> {
        val collection = collectionRepository.cachedCollection(userId, Platform.ALL, true)
            .distinctBy { it.game.id }
        return gamesPerFranchiseStats(collection)
    }

    override suspend fun highestRatedFranchises(userId: String): List<Pair<Franchise, Int>> {
        // Only MAIN ratings count, and only the first one seen per game, so a game cannot weigh
        // twice in its franchise's average.
        val ratings = ratingRepository.cachedRatings(userId, true)
            .filter { it.ratingType == GameRatingType.MAIN }
            .distinctBy { it.game.id }

        // franchise id -> (franchise, (rating count, rating sum))
        var franchisesRating: MutableMap<String, Pair<Franchise, Pair<Int, Int>>> = mutableMapOf()
        // Accumulates count and sum per franchise; for example, ratings 80 and 85 for franchise F
        // leave the entry (F, (2, 165)).
        ratings.forEach { rating ->
            val franchise = rating.game.franchises
                .firstOrNull { it.id == rating.game.franchiseId } ?: return@forEach
            val old = franchisesRating[franchise.id]
            val oldRatings = old?.second ?: (0 to 0)
            franchisesRating[franchise.id] = franchise to (
                oldRatings.first + 1 to (
                    oldRatings.second + rating.rating
                )
            )
        }

        return franchisesRating.entries
            .map {
                // Entries exist only after at least one rating, so the count is never zero; 165 /
                // 2 = 82.5 rounds to 83, since roundToInt sends halves upward.
                it.value.first to (
                    it.value.second.second.toFloat() / it.value.second.first.toFloat()
                ).roundToInt()
            }
            .sortedByDescending { it.second }
    }

    override suspend fun completedGamesPerFranchise(userId: String): List<Pair<Franchise, Int>> {
        val completedGames = completedGamesRepository
            .cachedCompletedGames(userId, Platform.ALL, true)
            .distinctBy { it.game.id }

        var franchisesCount: MutableMap<String, Pair<Franchise, Int>> = mutableMapOf()

        completedGames.forEach { game ->
            val franchise = game.game.franchises
                .firstOrNull { it.id == game.game.franchiseId } ?: return@forEach
            val count = franchisesCount[franchise.id]?.second.orZero()
            franchisesCount[franchise.id] = franchise to (count + 1)
        }

        // mutableMapOf keeps insertion order and the sort is stable, so franchises with equal
        // counts stay in the order they were first met.
        return franchisesCount.entries
            .map { it.value.first to it.value.second }
            .sortedByDescending { it.second }
    }

    override suspend fun gotysPerFranchise(userId: String): List<Pair<Franchise, Int>> {
        // Runner-up picks are dropped, but there is no distinctBy here, so a game listed more than
        // once adds to its franchise each time.
        val gotys = gotyRepository.cachedGameOfTheYears(userId, true)
            .filter { !it.runnerUp }

        var franchisesCount: MutableMap<String, Pair<Franchise, Int>> = mutableMapOf()

        gotys.forEach { game ->
            val franchise = game.game.franchises
                .firstOrNull { it.id == game.game.franchiseId } ?: return@forEach
            val count = franchisesCount[franchise.id]?.second.orZero()
            franchisesCount[franchise.id] = franchise to (count + 1)
        }

        return franchisesCount.entries
            .map { it.value.first to it.value.second }
            .sortedByDescending { it.second }
    }

    /**
     * Counts games with a non-empty franchises list against those without, and counts distinct
     * franchise ids across every franchise of every game, not only the franchiseId match; a game
     * in franchises A and B gives totalFranchises 2 and gamesInFranchise 1.
     */
    private fun totalStats(collection: List<CollectedGameItem>): FranchiseStatsTotals {
        val franchises = mutableListOf<Franchise>()
        var gamesWithFranchises = 0
        var gamesWithoutFranchises = 0
        collection.forEach {
            if (it.game.franchises.isNotEmpty()) {
                franchises.addAll(it.game.franchises)
                gamesWithFranchises++
            } else {
                gamesWithoutFranchises++
            }
        }

        return FranchiseStatsTotals(
            totalFranchises = franchises.distinctBy { it.id }.size,
            gamesInFranchise = gamesWithFranchises,
            gamesNotInFranchise = gamesWithoutFranchises,
        )
    }

    /**
     * A game whose franchises list has no entry matching franchiseId still counts in
     * gamesInFranchise from totalStats but is skipped here, so these counts can sum to less than
     * that total.
     */
    private fun gamesPerFranchiseStats(collection: List<CollectedGameItem>): List<Pair<Franchise, Int>> {
        var franchisesCount: MutableMap<String, Pair<Franchise, Int>> = mutableMapOf()

        collection.forEach { game ->
            val franchise = game.game.franchises.firstOrNull { it.id == game.game.franchiseId }
                ?: return@forEach
            val count = franchisesCount[franchise.id]?.second.orZero()
            franchisesCount[franchise.id] = franchise to (count + 1)
        }

        return franchisesCount.entries
            .map { it.value.first to it.value.second }
            .sortedByDescending { it.second }
    }
}
