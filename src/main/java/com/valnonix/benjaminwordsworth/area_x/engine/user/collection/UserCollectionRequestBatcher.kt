/*
 * Sends collected games to the server in sequential chunks of ten through
 * UpdateUserCollectionTask, all on one NetworkCoordinator. execute starts the chain. Each chunk's
 * callback records its outcome and requests the next chunk until the queue is empty. Completion is
 * then called once with the pair (added, failed).
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.collection.UpdateUserCollectionTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class UserCollectionRequestBatcher(
    val userId: String,
    games: List<CollectedGame>
) {
    private val chunkSize = 10
    private var isFetching: AtomicBoolean = AtomicBoolean(false)
    private var gamesToAdd: MutableList<CollectedGame> = games.toMutableList()
    private var addedGames: MutableList<CollectedGame> = mutableListOf()
    private var failedGames: MutableList<CollectedGame> = mutableListOf()
    private val networkCoordinator: NetworkCoordinator = NetworkCoordinator()

    fun execute(completion: (Pair<List<CollectedGame>, List<CollectedGame>>) -> Unit) {
        // Nothing clears isFetching, so a second execute on the same instance returns without
        // calling completion.
        if(isFetching.get()) return
        isFetching.set(true)
        nextChunk(completion)
    }

    private fun nextChunk(completion: (Pair<List<CollectedGame>, List<CollectedGame>>) -> Unit) {
        if (gamesToAdd.isEmpty()) {
            completion(Pair(addedGames, failedGames))
            return
        }
        // Example: 23 queued games go out as chunks of 10, 10 and 3; an empty queue calls
        // completion with two empty lists.
        val take = min(chunkSize, gamesToAdd.size)
        val chunk = gamesToAdd.take(min(chunkSize, gamesToAdd.size))
        gamesToAdd = gamesToAdd.drop(take).toMutableList()

        UpdateUserCollectionTask(
            userId = userId,
            games = chunk
        ).execute(networkCoordinator) { result ->
            if (result.isSuccess) {
                // Added games are built from the server response, while a failed chunk records the
                // games that were sent.
                val collection = result.getOrThrow()
                val processedCollection = collection.map { rsp ->
                    CollectedGame(rsp)
                }
                addedGames.addAll(processedCollection)
            } else {
                failedGames.addAll(chunk)
            }

            nextChunk(completion)
        }
    }
}
