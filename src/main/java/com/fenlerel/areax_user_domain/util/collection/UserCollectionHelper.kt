/*
 * Reconciles a user's stored collection with incoming game and platform data. Each function
 * returns a UserCollectionResult holding the resulting list plus the entries the caller should
 * write and remove. Entries are matched by game id plus platform, and new ones get an empty id and
 * the caller's userId. Removals are grouped as one pair per game id with its platforms. The
 * list-based addGames also rewrites collectedAt on the stored entries it is given, so the caller's
 * own objects change too.
 */
package com.fenlerel.areax_user_domain.util.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

object UserCollectionHelper {

    /**
     * Treats each listed game's platform list as the full set for that game. Stored entries on
     * platforms missing from it are queued for deletion and dropped from the result. Entries for
     * games not listed are kept untouched, and listed pairs with no entry are created. E.g. game A
     * stored on P and Q, with input A listing only P, gives gamesToDelete (A, [Q]) and keeps P.
     */
    fun addGames(
        games: List<Pair<Game, List<UserCollectedGameData>>>,
        collection: List<CollectedGame>,
        userId: String
    ): UserCollectionResult {
        val updatedCollection = mutableListOf<CollectedGame>()
        val gamesToSave = mutableListOf<CollectedGame>()
        val gamesToDelete: MutableList<Pair<String, MutableList<Platform>>> = mutableListOf()
        var areGamesToSaveAllNew = true

        collection.forEach { collectedGame ->
            games.find { it.first.id == collectedGame.gameId }?.let { gameAtPlatform ->
                gameAtPlatform.second.find { it.platform == collectedGame.platform }?.let {
                    // Compares epoch millis, so two null dates count as equal while null against a
                    // set date counts as a change.
                    if (collectedGame.collectedAt?.time != it.collectedAt?.time) {
                        collectedGame.collectedAt = it.collectedAt
                        gamesToSave.add(collectedGame)
                        // An update of an existing entry means the writes are no longer only
                        // inserts; the flag stays true when nothing is updated.
                        areGamesToSaveAllNew = false
                    }
                    updatedCollection.add(collectedGame)
                } ?: run {
                    // Platform no longer present for this game: group it for deletion by game id
                    val existing = gamesToDelete.find { it.first == collectedGame.gameId }
                    if (existing != null) {
                        // A game stored twice on the same platform still lists that platform once.
                        if (!existing.second.contains(collectedGame.platform)) existing.second.add(collectedGame.platform)
                    } else gamesToDelete.add(Pair(collectedGame.gameId, mutableListOf(collectedGame.platform)))
                }
            } ?: updatedCollection.add(collectedGame)
        }

        games.forEach { gameData ->
            val game = gameData.first
            gameData.second.forEach { platformData ->
                if (updatedCollection.find { it.gameId == game.id && it.platform == platformData.platform } == null) {
                    CollectedGame(
                        gameId = game.id,
                        userId = userId,
                        platform = platformData.platform,
                        id = "",
                        collectedAt = platformData.collectedAt
                    ).also {
                        gamesToSave.add(it)
                        updatedCollection.add(it)
                    }
                }
            }
        }

        return UserCollectionResult(
            updatedCollection = updatedCollection,
            gamesToSave = gamesToSave,
            gamesToDelete = gamesToDelete,
            areGamesToSaveAllNew = areGamesToSaveAllNew
        )
    }

    /**
     * Additive variant taking game ids per platform. It only creates pairs not already stored,
     * with no collected date, and never deletes, so every write is an insert.
     */
    fun addGames(
        games: Map<Platform, List<String>>,
        collection: List<CollectedGame>,
        userId: String
    ): UserCollectionResult {
        val updatedCollection = collection.toMutableList()
        val gamesToSave = mutableListOf<CollectedGame>()

        games.forEach { gamesByPlatform ->
            val platform = gamesByPlatform.key
            val gamesAtPlatform = gamesByPlatform.value

            gamesAtPlatform.forEach { gameId ->
                updatedCollection.find { it.gameId == gameId && it.platform == platform } ?: CollectedGame(
                    gameId = gameId,
                    userId = userId,
                    platform = platform,
                    id = "",
                    collectedAt = null
                ).also {
                    gamesToSave.add(it)
                    updatedCollection.add(it)
                }
            }
        }

        return UserCollectionResult(
            updatedCollection = updatedCollection,
            gamesToSave = gamesToSave,
            gamesToDelete = emptyList(),
            areGamesToSaveAllNew = true
        )
    }

    fun removeGame(
        gameId: String,
        collection: List<CollectedGame>,
        platform: Platform
    ): UserCollectionResult {
        val gamesToDelete = mutableListOf<Pair<String, List<Platform>>>()
        // ALL queues every platform the game is stored on; any other platform is queued only if
        // the game is stored on it.
        if (platform == Platform.ALL) {
            val updatedPlatforms = collection.filter { it.gameId == gameId }.map { it.platform }
            gamesToDelete.add(Pair(gameId, updatedPlatforms))
        } else {
            val platformsToDelete = collection.filter { it.gameId == gameId && it.platform == platform }
            if (platformsToDelete.isNotEmpty()) {
                gamesToDelete.add(Pair(gameId, listOf(platform)))
            }
        }

        val updatedCollection = mutableListOf<CollectedGame>()
        // Keeps an entry unless it belongs to the queued game and its platform is in the queued
        // list; gamesToDelete holds at most one pair, so matching by game id is enough.
        collection.forEach { game ->
            gamesToDelete.find { it.first == game.gameId }?.let {
                if (!it.second.contains(game.platform)) updatedCollection.add(game)
            } ?: updatedCollection.add(game)
        }

        return UserCollectionResult(
            updatedCollection = updatedCollection,
            gamesToSave = emptyList(),
            gamesToDelete = gamesToDelete,
            areGamesToSaveAllNew = false
        )
    }
}
