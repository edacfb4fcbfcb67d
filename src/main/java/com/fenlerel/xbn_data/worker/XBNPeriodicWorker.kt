/*
 * Periodic background job that refreshes one Xbox-style user's cached profile, games, achievements
 * and emeralds, then syncs emerald counts and gamerscore to the AreaX API. create builds a
 * six-hourly request carrying xuid, userId and gamertag as input data, and doWork reads those keys
 * back. doWork first refreshes the profile, then walks every cached game to cache emeralds, then
 * uploads the emeralds the server lacks, and finally pushes a user update.
 */
package com.fenlerel.xbn_data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqUpdateUser
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

@HiltWorker
class XBNPeriodicWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: XBNUserRepository,
    private val gameRepository: XBNGameRepository,
    private val achievementRepository: XBNAchievementRepository,
    private val emeraldRepository: XBNEmeraldRepository,
    private val areaXApi: AreaXApi
): CoroutineWorker(context, params) {

    companion object {

        // base tag is used to cancel the worker
        const val TAG = "xbn_periodic_worker"

        const val XUID = "xuid"
        const val USER_ID = "userId"
        const val GAMERTAG = "gamertag"

        /**
         * All three values are stored under the companion keys that doWork reads, so a request
         * built elsewhere without them makes the run cancel itself.
         */
        fun create(
            xuid: String,
            userId: String,
            gamertag: String
        ): PeriodicWorkRequest {
            val inputData = Data.Builder()
                .putString(XUID, xuid)
                .putString(USER_ID, userId)
                .putString(GAMERTAG, gamertag)
                .build()

            fun buildWorker(workerClass: Class<out CoroutineWorker>, interval: Long): PeriodicWorkRequest {
                return PeriodicWorkRequest.Builder(
                    workerClass = workerClass,
                    repeatInterval = interval,
                    repeatIntervalTimeUnit = TimeUnit.HOURS,
                ).setInputData(inputData)
                .addTag(TAG)
                .build()
            }

            // Counted in hours by buildWorker, so a run repeats at most once every six hours.
            val interval = 6L

            return buildWorker(XBNPeriodicWorker::class.java, interval)
        }
    }

    override suspend fun doWork(): Result {
        val xuid = inputData.getString(XUID)
        val gamertag = inputData.getString(GAMERTAG)
        val userId = inputData.getString(USER_ID)

        // A missing or blank input cannot recover on later runs, so the job cancels the unique
        // work named TAG and fails instead of retrying.
        if (
            xuid.isNullOrBlank() ||
            gamertag.isNullOrBlank() ||
            userId.isNullOrBlank()
        ) {
            WorkManager.getInstance(applicationContext)
                .cancelUniqueWork(TAG)
            return Result.failure()
        }


        userRepository.fetchAndCacheProfile(xuid, gamertag)

        // The profile must be cached by the previous call; if it is still absent the job stops its
        // unique work but reports success.
        val userDeferred = userRepository.cachedUserSync(xuid)
        val user = userDeferred ?: run {
            WorkManager.getInstance(applicationContext)
                .cancelUniqueWork(TAG)
            return Result.success()
        }

        // Nullable progress values compare as smallest, so with descending order games with no
        // userProgress come last.
        val games = gameRepository.cachedGames()
        // prioritize games that have been interacted with
            .sortedByDescending { game ->
                game.userProgress?.progress
            }

        games.forEach { game ->
            val achievements = achievementRepository.cachedAchievements(game.id)
            // Only the uncached branch hits the network, and it pauses two seconds afterwards;
            // fully cached games cost no delay.
            if (XBNUpdateDataWorker.areAllAchievementsCached(game, achievements)) {
                emeraldRepository.cacheEmeralds(game, achievements)

            } else {
                achievementRepository.achievements(game, xuid, true)
                val updatedAchievements = achievementRepository.cachedAchievements(game.id)
                emeraldRepository.cacheEmeralds(game, updatedAchievements)
                // small delay between requests
                delay(2000)
            }
        }


        // Read before fetching, so the list reflects the emeralds cached by the loop above.
        val emeralds = emeraldRepository.cachedEmeralds()
        emeraldRepository.fetchEmeralds(userId)
            .onSuccess { fetchedEmeralds ->
                // find diffs and upload
                val newEmeralds = emeralds.filter { emerald ->
                    fetchedEmeralds.none { it.gameId == emerald.gameId }
                }
                // Only games absent from the server are created, for example cached A, B, C
                // against fetched A uploads B and C; if the fetch does not succeed nothing is
                // uploaded.
                if (newEmeralds.isNotEmpty()) {
                    emeraldRepository.createEmeralds(
                        emeralds = newEmeralds,
                        userId = userId
                    )
                }
            }

        // update the user on the api
        ReqUpdateUser(
            id = userId,
            xbnXuid = xuid,
            xbnGamertag = gamertag,
            gamerscore = user.gamerScore,
            xbnEmeralds = emeralds.size
        ).also { request ->
            try {
                // Any exception from the update is swallowed, so the run still ends in success.
                areaXApi.updateUser(request)
            } catch (e: Exception) {
            }
        }


        return Result.success()
    }
}
