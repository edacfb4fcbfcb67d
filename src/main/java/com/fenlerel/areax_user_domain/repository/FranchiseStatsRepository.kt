package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.statistics.FranchiseStats
import com.fenlerel.game_domain.model.franchise.Franchise

/**
 * User franchise statistics
 */
interface FranchiseStatsRepository {

    /**
     * Returns the franchise stats for the user with the provided [userId].
     */
    suspend fun stats(userId: String): FranchiseStats

    suspend fun gamesPerFranchise(userId: String): List<Pair<Franchise, Int>>

    /**
     * Returns each franchise paired with a count of completed games for the user with the provided
     * [userId].
     */
    suspend fun completedGamesPerFranchise(userId: String): List<Pair<Franchise, Int>>

    /**
     * Same pairing, counting game of the year picks.
     */
    suspend fun gotysPerFranchise(userId: String): List<Pair<Franchise, Int>>

    suspend fun highestRatedFranchises(userId: String): List<Pair<Franchise, Int>>
}
