/*
 * Walks the saved Xbox Live games one at a time and refetches a game's achievements whenever the
 * cached ones don't add up to the game's gamerscore totals. checkForUpdates claims the isUpdating
 * flag, clears the queue and failure counts, and loads saved games from XBLGameRepo. checkNextGame
 * then pops games from the shared list under a lock, checks the cache, and fetches when needed. It
 * schedules the next step after 1 second on success or 4 seconds on failure. updatingStatus sets
 * the flag on the main thread and broadcasts "achs_updating_status" so listeners can read
 * inProgress().
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo

import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.concurrent.timerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object XBLAchievementUpdater {
    private val userCoordinator = LoggedInUserCoordinator()
    /**
     * True while a run is active; set by compareAndSet in checkForUpdates and cleared through
     * updatingStatus(false) when the queue empties or no user is logged in.
     */
    private val isUpdating = AtomicBoolean(false)
    private val achievementService = XBLAchievementService()

    /**
     * Queue of games still to check; replaced in beginChecks and popped or appended only inside
     * synchronized(this).
     */
    private var games = mutableListOf<XBLGame>()
    /**
     * Failed fetch count per game id for the current run; cleared by reset.
     */
    private val failedGameIds = mutableMapOf<String, Int>()

    private val gameCache = XBLGameRepo()
    private val achievementCache
        get() = gameCache.achievementCache

    fun checkForUpdates() {
        val loggedInUser = userCoordinator.xboxLiveUser()
            ?: run {
                reset()
                updatingStatus(false)
                return
            }

        // isUpdating is claimed atomically here, so only one caller starts a run; updatingStatus
        // then sets it again on the main thread before broadcasting.
        if (!isUpdating.compareAndSet(false, true)) { return }
        updatingStatus(true)
        // Reset happens after the claim, so each new run starts with an empty queue and zeroed
        // failure counts.
        reset()
        beginChecks(user = loggedInUser)
    }

    fun inProgress() = isUpdating.get()

    private fun reset() {
        synchronized(this) {
            games.clear()
            failedGameIds.clear()
        }
    }

    private fun beginChecks(user: XBLUser) {
        gameCache.savedGames { result ->
            synchronized(this) {
                // A null result gives an empty queue, so the first checkNextGame ends the run at
                // once.
                games = result?.toMutableList() ?: mutableListOf()
            }
            checkNextGame(user)
        }
    }

    private fun checkNextGame(user: XBLUser) {
        // The pop holds the same lock as the failure requeue below, so the two never interleave on
        // the list.
        val nextGame = synchronized(this) { games.removeFirstOrNull() }
        // With a logged-in user, this is the only place the run clears isUpdating.
        if (nextGame == null) {
            Log.d("XBL_UPDATER", "Finished XBL updates")
            updatingStatus(false)
            return
        }

        // Games whose cache already matches are skipped immediately, with no timer delay.
        achievementCache.achievementsForGame(nextGame.id) { achievements ->
            if (areAllAchievementsCached(achievements, nextGame)) {
                checkNextGame(user)
                return@achievementsForGame
            }

            Log.d("XBL_UPDATER", "Updating achievements for ${nextGame.name}")

            fetchAchievements(nextGame, user = user) { success ->
                // If we were successful, move on to the next game shortly.
                if (success) {
                    queueCheckForNextGame(delayInSeconds = 1, user = user)
                    return@fetchAchievements
                }

                synchronized(this@XBLAchievementUpdater) {
                    // The first failure for an id stores 1.
                    failedGameIds[nextGame.id] = 1 + (failedGameIds[nextGame.id] ?: 0)

                    // Don't try this game again if it has failed too many times (3)
                    val failures = failedGameIds[nextGame.id] ?: 0
                    // The game is requeued at the end after its first and second failures and
                    // dropped after the third, so it gets at most three attempts per run.
                    if (failures < 3) {
                        this@XBLAchievementUpdater.games.add(nextGame)
                    }
                }

                queueCheckForNextGame(delayInSeconds = 4, user = user)
            }
        }
    }

    private fun queueCheckForNextGame(delayInSeconds: Long, user: XBLUser) {
        // Each step uses a fresh Timer; cancelling it inside the task ends its thread after this
        // single run, and checkNextGame then runs on that timer thread.
        val timer = Timer()
        timer.schedule(timerTask {
            timer.cancel()
            checkNextGame(user)
        }, delayInSeconds * 1000)
    }

    private fun updatingStatus(updating: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // The flag is set inside the main-thread coroutine, so inProgress() can report the old
            // value until it runs; the broadcast carries no extras.
            isUpdating.set(updating)
            LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("achs_updating_status"))
        }
    }

    private fun  fetchAchievements(game: XBLGame, user: XBLUser, completion: (Boolean) -> Unit) {
        // Only successful results are saved; a failure leaves the cache unchanged and reports
        // false.
        achievementService.fetch(game, user.xuid) { result ->
            result.onSuccess {
                achievementCache.saveAchievements(it)
                completion(true)
            }
                .onFailure { completion(false) }
        }
    }

    private fun areAllAchievementsCached(achievements: List<XboxAchievement>, game: XBLGame): Boolean {
        // Missing userData counts as 0 for both totals.
        val maxGamerScore = game.userData?.maxGamerScore ?: 0
        val currentGamerscore = game.userData?.currentGamerScore ?: 0

        var totalGamerScore = 0
        var totalAchievementScore = 0

        achievements.forEach { achievement ->
            totalGamerScore += achievement.gamerScore

            if (achievement.unlocked) {
                totalAchievementScore += achievement.gamerScore
            }
        }

        // Example: max 100 and current 30, with cached achievements worth 50 and 50 and one
        // unlocked, give totals 100 and 50; 50 ≠ 30, so the game is refetched. An empty list
        // matches only when both totals are 0.
        return maxGamerScore == totalGamerScore &&
               currentGamerscore == totalAchievementScore
    }
}
