/*
 * Sends a user's collected games to the server in chunks of 500, and starts each chunk only after
 * the previous chunk's callback returns. A successful chunk adds the games built from the server's
 * response to addedGames, and a failed chunk adds the games that were sent to failedGames. When
 * the queue is empty, completion receives (added, failed).
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.models.user.collection.UserCollectedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.BulkUpdateUserCollectionTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

import java.util.concurrent.atomic.AtomicBoolean

class UserCollectionBulkRequestBatcher(
    val userId: String,
    games: List<CollectedGame>
) {
    private var gamesToAdd: MutableList<CollectedGame> = games.toMutableList()
    private val isFetching = AtomicBoolean(false)
    private val chunkSize = 500
    private val addedGames = mutableListOf<CollectedGame>()
    private val failedGames = mutableListOf<CollectedGame>()
    private val networkCoordinator = NetworkCoordinator()

    fun execute(completion: (Pair<List<CollectedGame>, List<CollectedGame>>) -> Unit) {
        // isFetching is never set back to false, so a second execute on the same instance returns
        // without calling completion.
        if (isFetching.get()) return
        isFetching.set(true)
        nextChunk(completion)
    }

    private fun nextChunk(completion: (Pair<List<CollectedGame>, List<CollectedGame>>) -> Unit) {
        if (gamesToAdd.isEmpty()) {
            completion(addedGames to failedGames)
            return
        }

        // For 1200 games, the chunks are 500, 500 and 200, and the next call finds the list empty
        // and completes.
        val chunk = gamesToAdd.take(minOf(chunkSize, gamesToAdd.size))
        gamesToAdd = gamesToAdd.drop(chunkSize).toMutableList()

        val task = BulkUpdateUserCollectionTask(userId, chunk)
        task.execute(networkCoordinator) { result ->
            result.onFailure {
                failedGames.addAll(chunk)
            }

            // The added games come from the response, so their count can differ from the chunk
            // size.
            result.onSuccess { rspList: List<UserCollectedGameRsp> ->
                addedGames.addAll(rspList.map { rsp -> CollectedGame(rsp) } )
            }

            // The recursion inside the callback keeps the requests in sequence.
            nextChunk(completion)
        }
    }
}
