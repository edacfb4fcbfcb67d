/*
 * Queues batches of game and platform pairs for removal and sends them to the favourites service
 * one request at a time. Each request's callback starts the next one. A caller that arrives while
 * a run is active only appends its games and callback to the shared lists. When the queue empties,
 * or any request fails, every stored callback gets the same result and the flag is cleared first,
 * so a callback can start a new run.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import java.util.concurrent.atomic.AtomicBoolean

class UserFavouritesDeleter(
) {
    private val favouritesService = UserFavouritesService()

    private var isDeleting = AtomicBoolean(false)
    private val gamesToDelete: MutableList<Pair<String, List<PlatformType>>> = mutableListOf()
    private val pendingCompletions: MutableList<(Boolean) -> Unit> = mutableListOf()

    fun deleteFavouriteGames(
        games: List<Pair<String, List<PlatformType>>>,
        userId: String,
        completion: (Boolean) -> Unit
    ) {
        gamesToDelete.addAll(games)
        pendingCompletions.add(completion)
        if (!isDeleting.get()) {
            isDeleting.set(true)
            deleteNextGame(userId, completion)
        }
    }

    private fun deleteNextGame(
        userId: String,
        completion: (Boolean) -> Unit
    ) {
        if (gamesToDelete.isNotEmpty()) {
            // removeFirst takes the oldest entry, so games are removed in the order they were
            // queued, across batches.
            val game = gamesToDelete.removeFirst()
            favouritesService.removeGame(game.first, userId, game.second) {
                if (it) {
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
        // The callbacks run from a copy so that one which queues new deletions adds to the emptied
        // list rather than the list being iterated.
        val pending = pendingCompletions.toList()
        pendingCompletions.clear()
        pending.forEach { it(result) }
    }
}
