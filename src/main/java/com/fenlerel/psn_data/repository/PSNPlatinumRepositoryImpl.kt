/*
 * Platinum games are read from the game DAO and mapped to domain models. A game's platinum number
 * is its zero-based position once those platinums are ordered by the date the trophy was earned.
 */
package com.fenlerel.psn_data.repository

import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao
import com.fenlerel.psn_data.mapper.game.toPlatinum
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.repository.PSNPlatinumRepository

internal class PSNPlatinumRepositoryImpl(
    private val gameDao: PSNGameDataDao
) : PSNPlatinumRepository {

    override suspend fun platinums(): List<PSNPlatinum> {
        return gameDao.platinumGames().map { it.toPlatinum() }
    }

    override suspend fun platinumNumber(gameId: String): Int {
        // sortedBy puts null dates first. For example, earned dates (5, null, 2) sort to (null, 2,
        // 5), so the game dated 2 gets number 1.
        val platinums = platinums().sortedBy { it.trophyProgress?.dateEarned }
        var index = 0
        platinums.forEach {
            if (it.game?.id == gameId) {
                return index
            }
            index += 1
        }
        // A result of -1 means the game is not among the platinums.
        return -1
    }
}
