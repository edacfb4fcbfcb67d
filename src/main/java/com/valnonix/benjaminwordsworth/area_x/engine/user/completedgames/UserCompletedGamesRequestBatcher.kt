/*
 * Uploads one user's completed games in chunks of ten, sending each chunk only after the previous
 * request has answered. execute starts the chain, and nextChunk removes a chunk from the pending
 * list and sends it. Its callback records the outcome and then calls nextChunk again, until the
 * pending list is empty. At that point the caller receives the collected successes and failures as
 * a pair.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames.UpdateUserCompletedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class UserCompletedGamesRequestBatcher(
        val userId: String,
        games: List<CompletedGame>) {

    private val chunkSize = 10

    private val isFetching = AtomicBoolean(false)

    private var gamesToAdd: MutableList<CompletedGame> = games.toMutableList()

    private val addedGames: MutableList<CompletedGame> = mutableListOf()
    private val failedGames: MutableList<CompletedGame> = mutableListOf()

    private val networkCoordinator = NetworkCoordinator()

    fun execute(completion: (Pair<List<CompletedGame>, List<CompletedGame>>) -> Unit) {
        // A second call while the flag is set returns at once, and its completion is never
        // invoked.
        if (isFetching.get()) {
            return
        }

        isFetching.set(true)

        nextChunk(completion)
    }

    private fun nextChunk(completion: (Pair<List<CompletedGame>, List<CompletedGame>>) -> Unit) {
        if (gamesToAdd.isEmpty()) {
            completion(Pair(addedGames, failedGames))
            return
        }

        // With 25 games this gives chunks of 10, 10 and 5, so three requests are made one after
        // another.
        val chunk = gamesToAdd.take(min(chunkSize, gamesToAdd.size))

        gamesToAdd = gamesToAdd.drop(chunkSize).toMutableList()

        UpdateUserCompletedGamesTask(userId, chunk).execute(networkCoordinator) { result ->
            if (result.exceptionOrNull() == null) {
                // Successes are built from the server's response items, while failures keep the
                // caller's original chunk entries.
                addedGames.addAll(result.getOrThrow().map { UserCompletedGame ->  CompletedGame(UserCompletedGame)})
            }
            else {
                failedGames.addAll(chunk)
            }

            nextChunk(completion)
        }
    }
}
