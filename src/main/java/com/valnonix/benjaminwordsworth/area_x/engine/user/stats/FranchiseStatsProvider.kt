/*
 * Turns a list of games and a user's records into franchise statistics: overall totals plus four
 * chart series of collection counts, average ratings, completed games and game-of-the-year wins.
 * Each chart method credits a game only to its primary franchise, meaning the entry in
 * game.franchises whose id equals a non-empty game.data.franchiseId. It tallies per franchise id
 * in a map and returns (franchise, value) pairs sorted highest first. The methods share no state
 * and can be called in any order.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.stats

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchisesTotals
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import kotlin.math.round

class FranchiseStatsProvider {

    /**
     * Only games in the user's collection are counted; a game has franchises if it lists any
     * franchise or has a non-empty franchiseId, and only the former adds ids.
     */
    fun franchiseTotals(games: List<Game>, user: User): FranchisesTotals {
        val franchises = mutableListOf<String>()
        var gamesWithFranchises = 0
        var gamesWithoutFranchises = 0
        games.forEach { game ->
            user.collection.firstOrNull { it.gameId == game.id }?.let {
                if (game.franchises.isEmpty() && game.data.franchiseId.isNullOrEmpty()) {
                    gamesWithoutFranchises++
                } else {
                    franchises.addAll(game.franchises.map { it.id })
                    gamesWithFranchises++
                }
            }
        }
        // Duplicate ids collapse, so two owned games both listing franchise "a" give 1 franchise
        // and 2 games with franchises.
        return FranchisesTotals(franchises.distinct().count(), gamesWithFranchises, gamesWithoutFranchises)
    }

    /**
     * Counts owned games per primary franchise; a game whose franchiseId matches none of its
     * listed franchises is dropped.
     */
    fun collectionChartData(games: List<Game>, user: User): List<Pair<Franchise, Int>> {
        val gamesByFranchise = mutableMapOf<String, Pair<Franchise, Int>>()
        games.forEach { game ->
            game.data.franchiseId?.takeIf { it.isNotEmpty() }?.let {
                game.franchises.firstOrNull { it.id == game.data.franchiseId }?.let { franchise ->
                    user.collection.firstOrNull { it.gameId == game.id }?.let {
                        // Pair is immutable, so the entry is replaced with count + 1, starting at
                        // 1 on the first hit.
                        gamesByFranchise[franchise.id] = Pair(franchise, gamesByFranchise[franchise.id]?.second?.plus(1) ?: 1)
                    }
                }
            }
        }
        // The map keeps insertion order and the sort is stable, so franchises with equal counts
        // stay in the order first seen.
        return gamesByFranchise.values.sortedByDescending { total -> total.second }
    }

    fun ratingsChartData(games: List<Game>, user: UserCoordinator): List<Pair<Franchise, Int>> {
        data class TotalsData(
            var franchise: Franchise,
            var total: Int,
            var totalRating: Int
        )
        val franchises = mutableMapOf<String, TotalsData>()
        for (game in games) {
            val rating = user.ratingForGame(game.id)
            /**
             * Ratings of zero or below count as unrated and are skipped.
             */
            if (rating > 0) {
                game.data.franchiseId?.takeIf { it.isNotEmpty() }?.let {
                    game.franchises.firstOrNull { it.id == game.data.franchiseId }?.let { franchise ->
                        val totalsData = franchises[franchise.id] ?: TotalsData(franchise, 0, 0)
                        totalsData.total += 1
                        totalsData.totalRating += rating
                        franchises[franchise.id] = (totalsData)
                    }
                }
            }
        }

        val averageRatings = mutableListOf<Pair<Franchise, Int>>()
        for (data in franchises.values) {
            if (data.total >= 1) {
                // kotlin.math.round sends ties to the even integer, so ratings 7 and 8 average 7.5
                // and give 8, while 6 and 7 average 6.5 and give 6.
                averageRatings.add(Pair(data.franchise, round(data.totalRating.div(data.total.toFloat())).toInt()))
            }
        }
        return averageRatings.sortedByDescending { total -> total.second }
    }

    /**
     * Same tally as collectionChartData, but over the user's completed games instead of the
     * collection.
     */
    fun completedGamesChartData(games: List<Game>, user: User): List<Pair<Franchise, Int>> {
        val gamesByFranchise = mutableMapOf<String, Pair<Franchise, Int>>()
        games.forEach { game ->
            game.data.franchiseId?.takeIf { it.isNotEmpty() }?.let {
                game.franchises.firstOrNull { it.id == game.data.franchiseId }?.let { franchise ->
                    user.completedGames.firstOrNull { it.gameId == game.id }?.let {
                        gamesByFranchise[franchise.id] = Pair(franchise, gamesByFranchise[franchise.id]?.second?.plus(1) ?: 1)
                    }
                }
            }
        }
        return gamesByFranchise.values.sortedByDescending { total -> total.second }
    }

    fun gotyChartData(games: List<Game>, user: User): List<Pair<Franchise, Int>> {
        val franchises = mutableMapOf<String, Pair<Franchise, Int>>()
        games.forEach { game ->
            user.gameOfYears.firstOrNull { it.gameId == game.id && !it.runnerUp }?.let {
                game.data.franchiseId?.takeIf { it.isNotEmpty() }?.let {
                    game.franchises.firstOrNull { it.id == game.data.franchiseId }?.let { franchise ->
                        franchises[franchise.id] = Pair(franchise, franchises[franchise.id]?.second?.plus(1) ?: 1)
                    }
                }
            }
        }
        return franchises.values.sortedByDescending { total -> total.second }
    }
}
