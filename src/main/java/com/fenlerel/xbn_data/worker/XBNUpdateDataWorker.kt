/*
 * Background job that syncs a user's achievements and emeralds between the app's cache and remote
 * services. doWork reads xuid and userId from its input data, walks cached games, refetches
 * achievements for any game whose cached data looks incomplete, and rebuilds that game's emeralds.
 * It then fetches the server's emeralds and uploads those cached locally but absent on the server.
 * update builds the one-time request carrying the input keys doWork reads.
 */
package com.fenlerel.xbn_data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

@HiltWorker
class XBNUpdateDataWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val gameRepository: XBNGameRepository,
    private val achievementRepository: XBNAchievementRepository,
    private val emeraldRepository: XBNEmeraldRepository
): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val xuid = inputData.getString(XUID)
        val userId = inputData.getString(USER_ID)
        if (xuid.isNullOrBlank() || userId.isNullOrBlank()) {
            // Missing or blank ids end the job as successful, so WorkManager does not retry it.
            return Result.success()
        }

        // Sync achievements
        gameRepository.cachedGames()
            .sortedByDescending { it.userProgress?.progress }
            .forEach { game ->
                val achievements = achievementRepository.cachedAchievements(game.id)
                // Games whose cached unlocked gamerscore already matches their progress skip the
                // network fetch.
                if(areAllAchievementsCached(game, achievements))
                    emeraldRepository.cacheEmeralds(game, achievements)
                else {
                    achievementRepository.achievements(
                        game = game,
                        xuid = xuid,
                        cache = true
                    )
                    // Achievements are reread from the cache after the fetch stored them, so
                    // emeralds are built from the stored data.
                    val gameAchievements = achievementRepository.cachedAchievements(game.id)
                    emeraldRepository.cacheEmeralds(game, gameAchievements)

                    // A 2-second pause follows each network fetch, while games served from cache
                    // add no delay.
                    delay(2000L)
                }
            }
        // End sync achievements



        // Sync emeralds
        val serverEmeralds = emeraldRepository.fetchEmeralds(userId).getOrElse {
            // Retry uses the linear backoff set in update, so waits grow 10 s, 20 s, 30 s across
            // attempts.
            return Result.retry()
        }

        val appEmeralds = emeraldRepository.cachedEmeralds()
        val emeraldsToCreate = mutableListOf<XBNEmerald>()

        appEmeralds.forEach { appEmerald ->
            val isOnServer = serverEmeralds.firstOrNull { it.gameId == appEmerald.gameId } != null
            if (!isOnServer) {
                emeraldsToCreate.add(appEmerald)
            }
        }

        if (emeraldsToCreate.isEmpty()) {
            return Result.success()
        }

        val emeraldResponse = emeraldRepository.createEmeralds(emeraldsToCreate, userId)
        return if (emeraldResponse.isSuccess) {
            Result.success()
        } else {
            // A failed upload ends the job for good, with no retry.
            Result.failure()
        }
    }

    companion object {
        const val TAG = "xbn_update_worker"
        const val XUID = "xuid"
        const val USER_ID = "userId"

        /**
         * Returns true with no progress or a non-positive maxGamerScore. Otherwise, unlocked
         * scores 10 and 20 sum to 30, which matches a currentGamerScore of 30 but not one of 40.
         */
        fun areAllAchievementsCached(game: XBNGame, achievements: List<XBNAchievement>): Boolean {
            val progress = game.userProgress ?: return true
            if(progress.maxGamerScore <= 0) return true

            val cachedGs = achievements.filter { it.unlocked }.sumOf { it.gamerScore }
            return cachedGs == progress.currentGamerScore
        }

        fun update(
            xuid: String,
            userId: String
        ): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString(XUID, xuid)
                .putString(USER_ID, userId)

            // The tag lets callers find or cancel this work by TAG.
            return OneTimeWorkRequestBuilder<XBNUpdateDataWorker>()
                .setInputData(data.build())
                .addTag(TAG)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }
    }
}
