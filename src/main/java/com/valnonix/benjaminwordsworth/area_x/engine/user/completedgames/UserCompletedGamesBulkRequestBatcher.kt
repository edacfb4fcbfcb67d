/*
 * Uploads a user's completed games in sequential chunks and reports which were stored and which
 * failed. nextChunk takes up to chunkSize games off the front of gamesToAdd and sends them with
 * BulkUpdateUserCompletedGamesTask. It then calls itself again from the task callback, so only one
 * chunk is in flight at a time. Once the queue is empty, the completion receives the pair of added
 * and failed lists.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames.BulkUpdateUserCompletedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class UserCompletedGamesBulkRequestBatcher(val userId: String,
                                           games: List<CompletedGame>)
{

    private val chunkSize: Int = 500
    private var isFetching: AtomicBoolean = AtomicBoolean(false)
    private var gamesToAdd: MutableList<CompletedGame> = games.toMutableList()
    private var addedGames: MutableList<CompletedGame> = mutableListOf()
    private var failedGames: MutableList<CompletedGame> = mutableListOf()

    private val networkCoordinator = NetworkCoordinator()

    /**
     * A call while isFetching is true returns without invoking completion.
     */
    fun execute(completion: ((Pair<List<CompletedGame>, List<CompletedGame>>) -> Unit)) {
        if (isFetching.get()) {
            return
        }

        isFetching.set(true)
        nextChunk(completion)
    }

    private fun nextChunk(completion: ((Pair<List<CompletedGame>, List<CompletedGame>>) -> Unit)) {
        if (gamesToAdd.isEmpty()) {
            completion(Pair(this.addedGames, this.failedGames))
            return
        }

        // For 1,200 games the chunks are 500, 500 and 200.
        val count = min(this.chunkSize, gamesToAdd.size)
        val games = gamesToAdd.take(count)
        gamesToAdd = gamesToAdd.drop(count).toMutableList()
        BulkUpdateUserCompletedGamesTask(this.userId, games).execute(this.networkCoordinator) { result ->
            if (result.isSuccess) {
                val mappings = result.getOrThrow()
                // Added entries are rebuilt from the server's response mappings, not taken from
                // the games that were sent.
                val addedGames = mappings.map { CompletedGame(it) }
                this.addedGames.addAll(addedGames)
            }
            else {
                // A failed request marks every game of its chunk as failed.
                this.failedGames.addAll(games)
            }
            nextChunk(completion)
        }
    }
}
