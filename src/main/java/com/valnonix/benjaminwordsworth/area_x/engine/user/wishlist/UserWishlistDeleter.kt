/*
 * Deletes wishlist games one at a time through UserWishlistService, chaining each removal from the
 * previous one's callback so only one run is active. Ids and completions from overlapping calls
 * join the active run's shared queue. When the queue empties, every pending completion receives
 * true. On the first failed removal they all receive false, and the unprocessed ids stay queued
 * for the next call to pick up.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import java.util.concurrent.atomic.AtomicBoolean

class UserWishlistDeleter {
    private val wishlistService = UserWishlistService()
    private var isDeleting = AtomicBoolean(false)
    private val gamesToDelete: MutableList<String> = mutableListOf()
    private val pendingCompletions: MutableList<(Boolean) -> Unit> = mutableListOf()

    fun deleteWantedGames(games: List<WantedGame>, userId: String, completion: (Boolean) -> Unit) {

        // Ids already waiting in the queue are not queued again.
        gamesToDelete.addAll(games.filter { !gamesToDelete.contains(it.gameId) }
            .map { it.gameId })

        // While a run is active, new ids join its queue, and every waiting completion is invoked
        // when that run ends.
        pendingCompletions.add(completion)
        if (!isDeleting.get()) {
            isDeleting.set(true)
            deleteNextGame(userId, completion)
        }
    }

    /**
     * Pops the head id and recurses from the removal callback, so the next removal starts only
     * after the previous one reports success.
     */
    private fun deleteNextGame(userId: String, completion: (Boolean) -> Unit) {
        if (gamesToDelete.isNotEmpty()) {
            val gameId = gamesToDelete.removeFirst()
            wishlistService.removeGame(gameId, userId) { success ->
                if (success) {
                    deleteNextGame(userId, completion)
                } else {
                    isDeleting.set(false)
                    completeAll(false)
                }
            }
        } else {
            isDeleting.set(false)
            completeAll(true)
        }
    }

    private fun completeAll(result: Boolean) {
        // Snapshot and clear first, so a completion that starts a new deletion registers for that
        // new run and does not receive this result.
        val pending = pendingCompletions.toList()
        pendingCompletions.clear()
        pending.forEach { it(result) }
    }
}
