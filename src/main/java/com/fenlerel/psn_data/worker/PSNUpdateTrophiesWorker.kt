/*
 * Fetches trophies once for each game the updater selects, for the account id given as input data.
 * update builds the request that carries that id. doWork returns success without fetching anything
 * when the id is null or blank, and spaces the fetches two seconds apart.
 */
package com.fenlerel.psn_data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.fenlerel.psn_data.util.PSNTrophyUpdater
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

@HiltWorker
class PSNUpdateTrophiesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val trophyUpdater: PSNTrophyUpdater,
    private val trophyRepository: PSNTrophyRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val accountId = inputData.getString(ACCOUNT_ID)
        if (accountId.isNullOrBlank()) return Result.success()
        val gamesToUpdate = trophyUpdater.gamesToUpdate()
        gamesToUpdate.forEach { game ->
            trophyRepository.fetchTrophies(game.id, accountId, game.platform, true)
            // Uses the same two-second spacing as the periodic worker, applied after each game
            // including the last.
            delay(2000L)
        }
        return Result.success()
    }

    companion object {

        const val TAG = "psn_update_worker"
        const val ACCOUNT_ID = "psn_account_id"

        fun update(accountId: String): OneTimeWorkRequest {
            val data = Data.Builder().apply {
                putString(ACCOUNT_ID, accountId)
            }.build()
            return OneTimeWorkRequestBuilder<PSNUpdateTrophiesWorker>()
                .setInputData(data)
                .addTag(TAG)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
