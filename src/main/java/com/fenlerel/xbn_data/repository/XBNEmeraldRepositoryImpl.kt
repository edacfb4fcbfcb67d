/*
 * Combines a remote emerald API, a local emerald table and a local game table into one repository
 * for emerald awards. The network calls, fetchEmeralds and createEmeralds, turn every outcome into
 * a Result, including exceptions they throw. Cache reads map stored entities to domain models, and
 * the live variants transform the DAOs' LiveData. emerald decides from a game and its achievements
 * whether an award is earned, and cacheEmeralds stores it only then. awardProgress walks the same
 * 1000-gamerscore rounds but counts progress instead of requiring every achievement to be
 * unlocked.
 */
package com.fenlerel.xbn_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.request.areax.xbn_emeralds.ReqCreateXbnEmeralds
import com.fenlerel.core_networking.endpoints.areax.XBNEmeraldsApi
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao
import com.fenlerel.xbn_data.mapper.toEmerald
import com.fenlerel.xbn_data.mapper.toEntity
import com.fenlerel.xbn_data.mapper.toGame
import com.fenlerel.xbn_data.mapper.toRequest
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.model.award.XBNGameAwardProgress
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

import java.util.Date
import kotlin.math.max

class XBNEmeraldRepositoryImpl(
    private val api: XBNEmeraldsApi,
    private val dao: XBNEmeraldDao,
    private val gameDao: XBNGameDataDao
): XBNEmeraldRepository {

    override suspend fun fetchEmeralds(userId: String): Result<List<XBNEmerald>> {
        return try {
            val response = api.emeralds(userId)
            // A missing body gives null and fails the check below. mapNotNull drops entries whose
            // mapping yields null, so a success can hold fewer emeralds than the response did.
            val dtoModels = response.body()?.mapNotNull { it.toEmerald() }
            if(response.isSuccessful && dtoModels != null) {
                Result.success(dtoModels)
            } else {
                // A non-successful status and a missing body both give a failure with no message,
                // so callers cannot tell them apart.
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun cacheEmeralds(game: XBNGame, achievements: List<XBNAchievement>) {
        // Nothing is written when emerald returns null, so a game that has not earned the award
        // leaves the table unchanged.
        emerald(game, achievements)?.also { emerald ->
            dao.insert(emerald.toEntity())
        }
    }

    override suspend fun cachedEmeralds(): List<XBNEmerald> {
        return dao.emeralds().map { it.toEmerald() }
    }

    override suspend fun cachedGamesWithEmeralds(): List<XBNGame> {
        return gameDao.games()
            .filter { it.emerald != null }
            .map { it.toGame() }
    }

    override suspend fun cachedGamesWithEmeralds(gameIds: List<String>): List<XBNGame> {
        // Returns at once without reading the table when no ids are requested.
        return if(gameIds.isEmpty()) {
            listOf()
        } else {
            // Filtering runs in memory over every cached game. Requested ids with no cached game,
            // or whose game has no stored emerald, are simply absent from the result.
            gameDao.games()
                .filter { it.emerald != null }
                .filter { it.data.id in gameIds }
                .map { it.toGame() }
        }
    }

    override fun gamesWithEmeraldsLive(): LiveData<List<XBNGame>> {
        // The transform reruns each time the game table emits, so observers see new emeralds
        // without a manual refresh.
        return gameDao.gamesLive().map { cachedGames ->
            cachedGames.filter { it.emerald != null }
                .map { it.toGame() }
        }
    }

    override fun emeraldCountLive(): LiveData<Int> {
        return dao.emeraldCountLive()
    }

    override suspend fun createEmeralds(
        emeralds: List<XBNEmerald>,
        userId: String
    ): Result<Any> {
        return try {
            val response = api.createEmeralds(
                request = ReqCreateXbnEmeralds(
                    userId = userId,
                    emeralds = emeralds.map { it.toRequest() }
                )
            )
            if(response.isSuccessful) {
                // The success value is an empty string, so callers learn only that the request
                // succeeded.
                Result.success("")
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // The emerald is earned once the unlocked achievements, in id order, reach 1000 gamerscore
    // (or the game's whole score); a locked achievement before that ends the run.
    override fun emerald(game: XBNGame, achievements: List<XBNAchievement>): XBNEmerald? {
        // orZero turns missing user progress into 0, so such a game passes only if isCompleted is
        // true.
        val hasGameScore = game.userProgress?.currentGamerScore.orZero() >= 1000
        val isGameDone = game.isCompleted()

        if(!hasGameScore && !isGameDone) {
            return null
        }
        // Missing progress makes this 0, so the threshold test below holds after the first
        // unlocked achievement.
        val maxTotalGameScore = game.userProgress?.maxGamerScore.orZero()
        var totalRoundScore: Int = 0
        val roundAchievements = mutableListOf<XBNAchievement>()

        // Example: scores 400, 400 and 300, all unlocked, give totals of 400, 800 and 1100, so the
        // round closes at the third. If the second were locked, the result is null even though
        // later ones are unlocked.
        achievements.sortedBy { it.id }.forEach { achievement ->
            if(!achievement.unlocked) {
                return null
            }
            totalRoundScore += achievement.gamerScore
            roundAchievements.add(achievement)

            if(totalRoundScore >= 1000 || totalRoundScore >= maxTotalGameScore) {
               // Achievements with no unlock date, or one not after Date(1), are dropped. The rest
               // are ordered oldest first, so startDate is the earliest unlock and endDate the
               // latest. Both are null if no achievement has a date.
               val unlockedAchievements = roundAchievements.filter { (it.userProgress?.dateUnlocked ?: Date(1)).after(Date(1)) }.sortedBy { it.userProgress?.dateUnlocked ?: Date() }
               val startDate = unlockedAchievements.firstOrNull()?.userProgress?.dateUnlocked
               val endDate = unlockedAchievements.lastOrNull()?.userProgress?.dateUnlocked
               // Takes the lowest earned percentage, which is the rarest achievement in the round.
               // sortedBy puts nulls first, so a single achievement without rarity makes this 0.0.
               val minRarity = roundAchievements.sortedBy { it.rarity?.percentageGamersEarned }.firstOrNull()?.rarity?.percentageGamersEarned ?: 0.0

               return XBNEmerald(
                   gameId = game.id,
                   gameName = game.name,
                   dateEarned = endDate,
                   dateStarted = startDate,
                   percentageEarned = minRarity,
                   gameImageUrl = game.imageUrl,
               )
            }
        }

        // Reached when the achievements run out before the running total meets either threshold,
        // including an empty list.
        return null
    }

    // First: the last completed 1000-gamerscore round (null if none); second: the whole game.
    override fun awardProgress(achievements: List<XBNAchievement>): Pair<XBNGameAwardProgress?, XBNGameAwardProgress> {
        // Example: scores 600, 500 and 300 sum to 1400. The first round closes at 1100. The
        // remaining 300 is below both 1000 and 1400, so it never closes, and the first round is
        // returned.
        val maxTotalGameScore = achievements.sumOf { it.gamerScore }

        val sortedAchievements = achievements.sortedBy { it.id }

        var currentRoundUnlockScore = 0
        var currentRoundUnlockCount = 0
        var currentRoundTotalScore = 0
        var currentRoundTotalCount = 0
        val roundAchievements = mutableListOf<XBNAchievement>()

        var gameProgress: XBNGameAwardProgress? = null
        sortedAchievements.forEach { achievement ->
            if(achievement.unlocked) {
                currentRoundUnlockScore += achievement.gamerScore
                currentRoundUnlockCount++
            }
            currentRoundTotalScore += achievement.gamerScore
            currentRoundTotalCount++
            roundAchievements.add(achievement)

            // Because maxTotalGameScore is the whole list's sum, the second test passes only when
            // a single round spans every achievement.
            if(currentRoundTotalScore >= 1000 || currentRoundTotalScore >= maxTotalGameScore) {
                gameProgress = XBNGameAwardProgress(
                    gamerscore = currentRoundTotalScore,
                    progress = currentRoundUnlockScore.toFloat() / max(currentRoundTotalScore.toFloat(), 1F),
                    totalAchievements = currentRoundTotalCount,
                    earnedAchievements = currentRoundUnlockCount,
                ).also {
                    // Counters reset so the next round starts from zero. gameProgress is
                    // overwritten each time, so only the last closed round is kept.
                    roundAchievements.clear()
                    currentRoundUnlockScore = 0
                    currentRoundUnlockCount = 0
                    currentRoundTotalScore = 0
                    currentRoundTotalCount = 0
                }
            }
        }

        val totalGameScore = achievements.sumOf { it.gamerScore }
        val totalGameUnlockScore = achievements.filter { achievement -> achievement.unlocked }.sumOf { it.gamerScore }
        val totalGameUnlockCount = achievements.filter { achievement -> achievement.unlocked }.size
        // An empty list gives gamerscore 0 and progress 0, again because of the 1F floor.
        val totalGameProgress = XBNGameAwardProgress(
            gamerscore = totalGameScore,
            progress = totalGameUnlockScore.toFloat() / max(totalGameScore.toFloat(), 1F),
            totalAchievements = achievements.size,
            earnedAchievements = totalGameUnlockCount,
        )

        return Pair(
            gameProgress,
            totalGameProgress,
        )
    }
}
