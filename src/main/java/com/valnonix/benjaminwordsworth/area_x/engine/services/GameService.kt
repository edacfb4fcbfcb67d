/*
 * Answers requests for games by id from a local cache first and fetches only the uncached ids over
 * the network through GamesTask and the given dispatcher. gamesWithIds merges cached and fetched
 * games, saving the fetched ones when cacheMissing is set, and reports on the main dispatcher.
 * fetchAndCacheGames skips the cache lookup for non-empty ids and reports only after the fetched
 * games are saved.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameRetriever
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.GamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameService(
    val cache: GameCache,
    val dispatcher: NetworkDispatcher
) : GameRetriever {

    override fun gamesWithIds(
        ids: List<String>,
        cacheMissing: Boolean,
        completion: (List<Game>?) -> Unit
    ) {
        if (ids.isEmpty()) {
            completion(listOf())
            return
        }

        cache.savedGamesWithIds(ids) savedGames@{ games ->
            // Deliver cached games right away when complete, or as a partial result when the rest will be cached
            if (games.size >= ids.size || games.isNotEmpty() && cacheMissing) {
                // With cacheMissing and a partial cache hit, completion runs twice: first with the
                // cached games, then with cached plus fetched.
                GlobalScope.launch(Dispatchers.Main) {
                    completion(games)
                }
            }

            if (games.size >= ids.size)
                return@savedGames

            val remaining = missingIds(games, ids)
            // Remaining can be empty while fewer games than ids came back if ids repeat: ids [a,
            // a] with cached [a] gives size 1 < 2, yet nothing is missing.
            if (remaining.isEmpty()) {
                if (!cacheMissing) {
                    GlobalScope.launch(Dispatchers.Main) {
                        completion(games)
                    }
                }
                return@savedGames
            }

            val task = GamesTask(remaining)
            task.requestGames(dispatcher) networkFetch@{ fresh ->
                GlobalScope.launch(Dispatchers.Main) {
                    if (fresh == null) {
                        // If the cached games were already delivered as a partial result, a failed
                        // fetch reports nothing further.
                        if (games.isEmpty() || !cacheMissing) {
                            completion(null)
                        }
                        return@launch
                    }
                    if (cacheMissing) {
                        cache.saveGames(fresh) {}
                    }
                    completion(games + fresh)
                }
            }
        }
    }

    override fun fetchAndCacheGames(
        ids: List<String>,
        completion: (List<Game>?) -> Unit
    ) {
        if (ids.isEmpty()) {
            completion(arrayListOf())
            return
        }

        val task = GamesTask(ids)
        task.requestGames(dispatcher) { fresh ->
            if (fresh == null) {
                completion(null)
                return@requestGames
            }

            // Completion waits for the save to finish, so callers see the games only once they are
            // cached.
            cache.saveGames(fresh) {
                completion(fresh)
            }
        }
    }

    /**
     * Keeps the order and any repeats of ids, dropping each id that appears among the games.
     */
    fun missingIds(
        games: List<Game>,
        ids: List<String>
    ): List<String> {
        val availableIds = games.map { it.id }
        return ArrayList(ids.filter { !availableIds.contains(it) })
    }
}
