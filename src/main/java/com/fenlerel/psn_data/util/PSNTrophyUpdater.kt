/*
 * Finds stored games whose cached trophies no longer agree with their stored totals or earned
 * progress, so they can be refetched. Counts are compared per trophy type. Games with platinum
 * progress are listed first.
 */
package com.fenlerel.psn_data.util

import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserProgressEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyTotalsEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity
import com.fenlerel.psn_data.mapper.game.toGame
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

class PSNTrophyUpdater(private val gameDao: PSNGameDataDao) {

    /**
     * A game is queued when it has no trophy data, or when any type's cached or earned count
     * differs from its totals or progress.
     */
    suspend fun gamesToUpdate(): List<PSNGame> {
        val toUpdate = mutableListOf<PSNGame>()
        gameDao.games().forEach { game ->
            val gameData = gameDao.gameTrophyData(game.data.id)
            if (gameData == null ||
                !areAllTrophiesCached(gameData.trophies, game.totals) ||
                !areAllUserTrophiesCached(gameData.userTrophies, game.userProgress)) {
                toUpdate.add(game.toGame())
            }
        }

       // sortedBy on a Boolean puts false first, so games with a nonzero platinum count lead, and
       // the stable sort keeps DAO order within each group.
       return toUpdate.sortedBy { it.userProgress.platinum == 0 }
    }

    private fun areAllTrophiesCached(
        trophies: List<PSNGameTrophyEntity>,
        totalsEntity: PSNTrophyTotalsEntity?,
    ): Boolean {
        // Missing totals count as cached, so they alone never queue a game.
        if (totalsEntity == null) return true

        PSNTrophyType.entries.forEach { type ->
            val trophiesOfType = trophies.filter { it.trophyType == type.key }
            val totalTrophies = totalTrophiesOfType(type, totalsEntity)
            if (trophiesOfType.size != totalTrophies) {
                return false
            }
        }

        return true
    }

    private fun areAllUserTrophiesCached(
        userTrophies: List<PSNGameUserTrophyEntity>,
        userProgress: PSNGameUserProgressEntity?,
    ): Boolean {
        if (userProgress == null) return true

        PSNTrophyType.entries.forEach { type ->
            val trophiesOfType = userTrophies.filter { it.trophyType == type.key && it.trophyEarned }
            val totalTrophies = totalTrophiesOfType(type, userProgress)
            if (trophiesOfType.size != totalTrophies) {
                return false
            }
        }

        return true
    }

    /**
     * The when is exhaustive over the enum, so a new trophy type won't compile until both
     * overloads map it.
     */
    private fun totalTrophiesOfType(trophyType: PSNTrophyType, totals: PSNTrophyTotalsEntity): Int {
        return when (trophyType) {
            PSNTrophyType.PLATINUM -> totals.platinum
            PSNTrophyType.GOLD -> totals.gold
            PSNTrophyType.SILVER -> totals.silver
            PSNTrophyType.BRONZE -> totals.bronze
        }
    }

    private fun totalTrophiesOfType(trophyType: PSNTrophyType, userProgress: PSNGameUserProgressEntity): Int {
        return when (trophyType) {
            PSNTrophyType.PLATINUM -> userProgress.platinum
            PSNTrophyType.GOLD -> userProgress.gold
            PSNTrophyType.SILVER -> userProgress.silver
            PSNTrophyType.BRONZE -> userProgress.bronze
        }
    }
}
