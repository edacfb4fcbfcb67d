/*
 * Deletes games from a user's backlog one at a time, queueing games and completions that arrive
 * while a run is active. Each successful removal moves on to the next game. An empty queue ends
 * the run with true for every waiting completion. The first failed removal ends it with false and
 * leaves the remaining games queued.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.backlog

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator

import java.util.concurrent.atomic.AtomicBoolean

class UserBacklogGameDeleter {
    private val backlogService: UserBacklogService = UserBacklogService(
        NetworkCoordinator()
    )

    /**
     * Prevents starting a second deletion
     * run while one is still in progress.
     */
    private var isDeleting = AtomicBoolean(false)

    /**
     * Keeps track of the games to
     * delete and deletes safely one at a time.
     */
    private val gamesToDelete: MutableList<String> = mutableListOf()
    /**
     * Completions of every call since the last run ended; all receive the same result.
     */
    private val pendingCompletions: MutableList<(Boolean) -> Unit> = mutableListOf()

    fun deleteGames(games: List<String>, userId: String, completion: (Boolean) -> Unit) {
        // Games added during a run join its queue and are removed under the userId of the call
        // that started it.
        gamesToDelete.addAll(games)
        pendingCompletions.add(completion)

        if (isDeleting.get() == false) {
            isDeleting.set(true)
            deleteNextGame(userId, completion)
        }
    }

    private fun deleteNextGame(userId: String, completion: (Boolean) -> Unit) {
        if (gamesToDelete.isNotEmpty()) {
            // Games are removed in the order they were queued.
            val gameId = gamesToDelete.removeFirst()

            backlogService.removeGame(gameId, userId) { success ->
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
        // The list is copied and cleared before the calls, so a completion that calls deleteGames
        // lands in a fresh list.
        val pending = pendingCompletions.toList()
        pendingCompletions.clear()
        pending.forEach { it(result) }
    }
}
