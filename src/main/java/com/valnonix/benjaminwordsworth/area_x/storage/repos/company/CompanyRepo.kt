/*
 * Keeps the stored companies in step with the games and builds per-user statistics that group the
 * user's collected, completed and rated games by developer and publisher. Both write and lookup
 * methods launch a background IO coroutine and return at once, so callers get results only through
 * the handler or not at all. The two suspend methods read every stored game and company and match
 * them to the user's entries by game id. Company ids come from each game's developer and publisher
 * id lists, and blank ids are dropped.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.company

import com.valnonix.benjaminwordsworth.area_x.models.company.CompanyUserCollectionStats
import com.valnonix.benjaminwordsworth.area_x.models.company.CompanyUserRatingStats
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * Both DAOs default to the ones from Database, so tests or callers can pass their own.
 */
class CompanyRepo(
    private val dao: CompanyDao = Database.getCompanyDao(),
    private val gameDao: GameDataDao = Database.getGameDao()
) {
    /**
     * Runs in the background and returns before the insert happens. When deleteNotInGames is not
     * empty, any stored company whose id none of those games list as developer or publisher is
     * deleted, even one that was just inserted. For example, if the games list A and B and the
     * stored ids are A, B and C, then C is removed.
     */
    fun insertCompanies(companies: List<Company>, deleteNotInGames: List<Game>) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insertCompanies(companies)

            // Without this check the referenced id list would be empty and every stored company
            // would be deleted.
            if (deleteNotInGames.isEmpty()) {
                return@launch
            }

            // Drop stored companies that none of the given games reference anymore
            val devIds = deleteNotInGames.flatMap { it.developerIds + it.publisherIds }.distinct().filter { it.isNotEmpty() }

            // The ids are read after the insert, so the new companies are checked too.
            val allIds = dao.companyIds()

            val toDelete = allIds.filter { it !in devIds }
            if (toDelete.isNotEmpty()) {
                dao.deleteCompaniesWithIds(toDelete)
            }
        }
    }

    /**
     * The handler runs on the caller's thread when games is empty, and otherwise on an IO thread
     * after the lookup. For example, if the games reference A and D and only A is stored, the
     * handler gets [D].
     */
    fun missingCompanyIds(games: List<Game>, handler: (List<String>) -> Unit) {
        if (games.isEmpty()) {
            return handler(listOf())
        }

        GlobalScope.launch(Dispatchers.IO) {
            val companyIds = dao.companyIds()
            val gameIds = games.flatMap { it.developerIds + it.publisherIds }.distinct().filter { it.isNotEmpty() }
            val missing = gameIds.filter { it !in companyIds }

            handler(missing)
        }
    }

    /**
     * Counts, for each developer and publisher, how many of the user's collected games and how
     * many completed games it made. A game that is in both lists adds one to each count.
     */
    suspend fun companyCollectionStats(user: User): CompanyUserCollectionStats {
        val collectedGames = user.collection
        val completedGames = user.completedGames

        val games = gameDao.allGames()
        val companies = dao.allCompanies()

        val devCollection = mutableMapOf<String, Int>()
        val pubCollection = mutableMapOf<String, Int>()
        val devCompleted = mutableMapOf<String, Int>()
        val pubCompleted = mutableMapOf<String, Int>()
        for (game in games) {
            // Each check is a linear scan of the user's list for each stored game.
            val fromCol = collectedGames.firstOrNull { it.gameId == game.id } != null
            val fromComplet = completedGames.firstOrNull { it.gameId == game.id } != null
            if (!fromCol && !fromComplet) {
                continue
            }

            val developerIds = game.developerIds
            val publisherIds = game.publisherIds

            if (developerIds.isNotEmpty()) {
                // Ids with no stored company are never counted, so only companies that exist can
                // appear in the result.
                val comps = companies.filter { developerIds.contains(it.id) }
                for (comp in comps) {
                    if (fromCol) {
                        // A missing key starts at 0. For example, two collected games by developer
                        // X leave X mapped to 2.
                        devCollection.compute(comp.id) { id, count ->
                            (count ?: 0).plus(1)
                        }
                    }
                    if (fromComplet) {
                        devCompleted.compute(comp.id) { id, count ->
                            (count ?: 0).plus(1)
                        }
                    }
                }
            }

            if (publisherIds.isNotEmpty()) {
                val comps = companies.filter { publisherIds.contains(it.id) }
                for (comp in comps) {
                    if (fromCol) {
                        pubCollection.compute(comp.id) { id, count ->
                            (count ?: 0).plus(1)
                        }
                    }
                    if (fromComplet) {
                        pubCompleted.compute(comp.id) { id, count ->
                            (count ?: 0).plus(1)
                        }
                    }
                }
            }
        }

        // Resolves company ids to companies, skipping ids with no stored company
        fun Map<String, Int>.toVaried(): List<Pair<Company, Int>> {
            val varied = mutableListOf<Pair<Company, Int>>()

            this.forEach {
                val comp = companies.firstOrNull { c -> c.id == it.key }
                if (comp != null) {
                    varied.add(Pair(comp, it.value))
                }
            }

            return varied
        }

        // The sort is stable, so companies with equal counts keep the map's insertion order.
        val devCollectionT = devCollection.toVaried().sortedByDescending { it.second }
        val pubCollectionT = pubCollection.toVaried().sortedByDescending { it.second }
        val devCompletedT = devCompleted.toVaried().sortedByDescending { it.second }
        val pubCompletedT = pubCompleted.toVaried().sortedByDescending { it.second }

        return CompanyUserCollectionStats(
            developerCollection = devCollectionT,
            publisherCollection = pubCollectionT,
            developerCompleted = devCompletedT,
            publisherCompleted = pubCompletedT
        )
    }

    /**
     * Works out each company's average rating across the user's rated games and rounds it to an
     * Int.
     */
    suspend fun companyRatingStats(user: User): CompanyUserRatingStats {
        val rated = user.mainRatings

        val games = gameDao.allGames()
        val companies = dao.allCompanies()

        // Per company: (number of rated games, sum of ratings)
        val devRating = mutableMapOf<String, Pair<Int, Int>>()
        val pubRating = mutableMapOf<String, Pair<Int, Int>>()
        for (game in games) {
            // Only the first rating found for a game is used, and unrated games are skipped.
            val rating = rated.firstOrNull { it.gameId == game.id } ?: continue
            val developerIds = game.developerIds
            val publisherIds = game.publisherIds

            if (developerIds.isNotEmpty()) {
                companies
                    .filter { developerIds.contains(it.id) }
                    .forEach { comp ->
                        devRating.compute(comp.id) { id, count ->
                            val n = count ?: Pair(0, 0)

                            // Each company stores how many rated games it has and the sum of their
                            // ratings. The average is worked out later in toVaried.
                            val num = n.first + 1
                            val rat = n.second + rating.rating

                            Pair(num, rat)
                        }
                    }
            }

            if (publisherIds.isNotEmpty()) {
                companies
                    .filter { publisherIds.contains(it.id) }
                    .forEach { comp ->
                        pubRating.compute(comp.id) { id, count ->
                            val n = count ?: Pair(0, 0)

                            val num = n.first + 1
                            val rat = n.second + rating.rating

                            Pair(num, rat)
                        }
                    }
            }
        }

        // Resolves company ids to companies paired with their rounded average rating
        fun Map<String, Pair<Int, Int>>.toVaried(): List<Pair<Company, Int>> {
            val varied = mutableListOf<Pair<Company, Int>>()

            this.forEach {
                // This guards the division below. Entries made by compute always have a count of
                // at least 1.
                if (it.value.first != 0) {
                    val comp = companies.firstOrNull { c -> c.id == it.key }
                    if (comp != null) {
                        // kotlin.math.round rounds ties to the even integer. Ratings 7 and 8
                        // average 7.5 and round to 8, while ratings 6 and 7 average 6.5 and round
                        // to 6.
                        val aver = it.value.second.toFloat() / it.value.first
                        val rating = round(aver).toInt()

                        varied.add(Pair(comp, rating))
                    }
                }
            }

            return varied
        }

        // Companies are listed from the highest rounded average to the lowest.
        val devRatingT = devRating.toVaried().sortedByDescending { it.second }
        val pubRatingT = pubRating.toVaried().sortedByDescending { it.second }

        return CompanyUserRatingStats(
            developerRatings = devRatingT,
            publisherRatings = pubRatingT
        )
    }
}
