/*
 * Collects games whose stored unlocked achievements don't add up to the user's current gamer
 * score, checks each game entity against its achievements, and returns them highest score first.
 */
package com.fenlerel.xbn_data.util

import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao
import com.fenlerel.core_storage.entity.xbn.game.XBNGameEntity
import com.fenlerel.xbn_data.mapper.toGame
import com.fenlerel.xbn_domain.model.game.XBNGame

class XBNAchievementUpdater(
    private val gameDao: XBNGameDataDao,
    private val achievementsDao: XBNAchievementDataDao
) {

    suspend fun gamesToUpdate(): List<XBNGame> {
        val needsUpdate = mutableListOf<XBNGame>()

        gameDao.games().forEach { entity ->
            if (!areAllAchievementsCached(entity)) {
                needsUpdate.add(entity.toGame())
            }
        }

        // Games with no user progress sort last, since null compares lowest.
        return needsUpdate.sortedByDescending {
            it.userProgress?.currentGamerScore
        }
    }

    // Cached when the unlocked achievements' scores add up to the user's current gamer score.
    private suspend fun areAllAchievementsCached(game: XBNGameEntity): Boolean {
        // Games without user data, or with a max score of zero or less, count as cached and are
        // skipped.
        val userProgress = game.userData
            ?: return true

        if (userProgress.maxGamerScore <= 0) return true

        val entities = achievementsDao.getAchievements(game.data.id)

        val unlockedTotal = entities
            .filter { it.progress?.unlocked == true }
            .sumOf { it.data.gamerScore }

        // Needs an exact match: unlocked scores of 30 and 50 against a current score of 100 give
        // 80, so the game is returned.
        return unlockedTotal == userProgress.currentGamerScore
    }
}
