/*
 * Walks the logged-in PSN user's saved games one at a time. For each game it compares the cached
 * trophies and earned user trophies with the game's stored totals, and fetches and saves trophy
 * data only where the counts differ. checkForUpdates starts a pass, begin loads the shared games
 * queue, and checkNextGame drains it through repo callbacks and timers, re-queuing a game that
 * fails until it has failed three times. isUpdating keeps passes from overlapping, and
 * updatingStatus broadcasts each change of state from the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.schedule

object PSNTrophyUpdater {

    private val userCoordinator = LoggedInUserCoordinator()
    private val isUpdating = AtomicBoolean(false)
    private val trophyService = PSNGameTrophyService()
    /**
     * Queue of games still to check in this pass: begin replaces it, checkNextGame takes from the
     * front and appends retries at the back.
     */
    private var games = mutableListOf<PSNGameTrophies>()
    /**
     * Failure count per game id, kept only for the current pass because reset clears it.
     */
    private val failedGameIds = mutableMapOf<String, Int>()
    private val gameCache = PSNGameRepo()
    private val trophyCache = PSNTrophyRepo()

    fun checkForUpdates () {
        val user = userCoordinator.psnUser()

        // With no PSN user the queue is cleared and a false status is broadcast, even when no pass
        // was running.
        if (user == null) {
            reset()
            updatingStatus(false)
            return
        } else if (!isUpdating.compareAndSet(false, true)) {
            return
        }

        updatingStatus(true)
        reset()

        begin(user)
    }

    fun inProgress(): Boolean = isUpdating.get()

    /**
     *
     * Helpers
     *
     */

    private fun reset () {
        games.clear()
        failedGameIds.clear()
    }

    private fun begin (psnUser: PSNUser) {
        gameCache.savedGames {
            // A null saved list becomes an empty queue, so checkNextGame ends the pass at once
            // with a false status.
            games = it?.toMutableList() ?: mutableListOf()
            checkNextGame(psnUser)
        }
    }

    private fun checkNextGame (user: PSNUser) {
        if (games.isNotEmpty()) {
            val nextGame = games.removeFirst()

            trophyCache.trophies(nextGame.id) { trophies, userTrophies ->
                if (areAllTrophiesCached(trophies, nextGame.totals)
                    && areAllUserTrophiesCached(userTrophies, nextGame.userProgress)) {
                    // Counts already match, so the game is skipped without a fetch and the next
                    // one is checked straight away inside the repo callback.
                    checkNextGame(user)
                } else {
                    fetchTrophies(nextGame, user) { successful ->
                        if (successful) {
                            // Timer delays are in milliseconds: 1 ms after a success, 4 ms after a
                            // failure.
                            checkNextGame(1L, user)
                        } else {
                            val failureCount = failedGameIds[nextGame.id] ?: 0
                            val updatedFailureCount = failureCount + 1
                            failedGameIds[nextGame.id] = updatedFailureCount
                            // Example: the first failure gives 1 and the game is re-queued, the
                            // second gives 2 and it is re-queued, the third gives 3 and it is
                            // dropped, so a game is fetched at most three times per pass.
                            if (updatedFailureCount < 3) {
                                games.add(nextGame)
                            }
                            checkNextGame(4L, user)
                        }
                    }
                }
            }
        } else {
            // An empty queue is the only point where a running pass ends and a false status is
            // sent.
            updatingStatus(false)
        }
    }

    private fun areAllTrophiesCached (trophies: List<PSNGameTrophy>, totals: PSNTrophyTotals?): Boolean {
        // Without totals there is nothing to compare, so the game counts as cached and is skipped;
        // a null userProgress below is treated the same way.
        if (totals == null) {
            return true
        }

        PSNTrophyType.values().forEach { type ->
            if (trophies.filter { it.trophyType == type }.size != totals.totalTrophies(type)) {
                return false
            }
        }

        return true
    }

    private fun areAllUserTrophiesCached (userTrophies: List<PSNGameUserTrophy>, userProgress: PSNGameUserProgress?): Boolean {
        if (userProgress == null) {
            return true
        }

        PSNTrophyType.values().forEach { type ->
            if (userTrophies.filter { it.trophyType == type && it.trophyEarned }.size != userProgress.totalTrophies(type)) {
                return false
            }
        }
        return true
    }

    private fun fetchTrophies (game: PSNGameTrophies, user: PSNUser, completion: (Boolean) -> Unit) {
        // The result is saved before completion runs, so a later cache check sees it, while a null
        // result saves nothing and reports failure.
        trophyService.fetchTrophyGroups(game, user.accountId, null) {
            it?.let {
                trophyCache.saveGameData(it)
            }
            completion(it != null)
        }
    }

    private fun checkNextGame (delay: Long, user: PSNUser) {
        val timer = Timer()
        timer.schedule(delay) {
            // Cancelling from inside the task lets this one-shot timer's thread end after this
            // run, and the next check then runs on that thread.
            timer.cancel()
            checkNextGame(user)
        }
    }

    private fun updatingStatus (updating: Boolean) {
        // isUpdating is set at once when a pass starts; otherwise it changes only when this runs
        // on the main thread, so inProgress can still report the old value just after a pass ends.
        GlobalScope.launch(Dispatchers.Main) {
            isUpdating.set(updating)
            // The intent carries only its action and no extras, so the new state has to be read
            // back through inProgress.
            LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("trophies_updating_status"))
        }
    }
}
