/*
 * Runs every six hours for one linked PSN account: it refreshes the cached user, fetches trophies
 * for each game the updater selects, then uploads the user's trophy totals through AreaXApi. Both
 * ids arrive as input data built by create. A blank id, or an account missing from the cache,
 * cancels the unique work named TAG instead of running. Every path returns success, so a failure
 * inside a run never makes WorkManager retry it.
 */
package com.fenlerel.psn_data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqUpdateUser
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.psn_data.util.PSNTrophyUpdater
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

@HiltWorker
class PSNPeriodicWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: PSNUserRepository,
    private val trophyUpdater: PSNTrophyUpdater,
    private val trophyRepository: PSNTrophyRepository,
    private val areaXApi: AreaXApi,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val accountId = inputData.getString(ACCOUNT_ID)
        val userId = inputData.getString(USER_ID)
        if (accountId.isNullOrBlank() || userId.isNullOrBlank()) {
            WorkManager.getInstance(applicationContext).cancelUniqueWork(TAG)
            return Result.success()
        }
        // The first read only supplies the id and accountUUID that updateUser needs; the totals
        // come from the second read after it.
        val existingUser = userRepository.cachedUserSync(accountId)
        if (existingUser == null) {
            WorkManager.getInstance(applicationContext).cancelUniqueWork(TAG)
            return Result.success()
        }
        userRepository.updateUser(existingUser.id, existingUser.accountUUID)
        // Reading the cache again lets the summary reflect what updateUser stored; if the record
        // is gone by now, the periodic work is cancelled as in the earlier checks.
        val curUser = userRepository.cachedUserSync(accountId) ?: run {
            WorkManager.getInstance(applicationContext).cancelUniqueWork(TAG)
            return Result.success()
        }
        val gamesToUpdate = trophyUpdater.gamesToUpdate()
        gamesToUpdate.forEach { game ->
            trophyRepository.fetchTrophies(game.id, accountId, game.platform, true)
            // Waits two seconds after every fetch, including the last one, so three games add six
            // seconds to the run.
            delay(2000L)
        }
        val dto = ReqUpdateUser(
            id = userId,
            platinumTotal = curUser.summary.platinum,
            goldTotal = curUser.summary.gold,
            silverTotal = curUser.summary.silver,
            bronzeTotal = curUser.summary.bronze,
        )
        try {
            areaXApi.updateUser(dto)
        } catch (e: Exception) {
            // The summary upload is best effort; the worker still succeeds.
        }
        return Result.success()
    }

    companion object {

        const val TAG = "psn_periodic_worker"
        const val ACCOUNT_ID = "psn_account_id"
        const val USER_ID = "userId"

        /**
         * Only builds the request and enqueues nothing; once scheduled, it repeats every six hours
         * with both ids as input.
         */
        fun create(accountId: String, userId: String): PeriodicWorkRequest {
            val data = Data.Builder().apply {
                putString(ACCOUNT_ID, accountId)
                putString(USER_ID, userId)
            }.build()
            return PeriodicWorkRequestBuilder<PSNPeriodicWorker>(6, TimeUnit.HOURS)
                .setInputData(data)
                .addTag(TAG)
                .build()
        }
    }
}
