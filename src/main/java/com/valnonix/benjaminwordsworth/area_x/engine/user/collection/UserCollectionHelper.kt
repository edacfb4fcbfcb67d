/*
 * Computes how a user's collected-game list changes and returns the new list along with the
 * entries to save and the game/platform pairs to delete, without storing anything itself. The
 * first addGames reconciles the collection against incoming per-platform data. The second addGames
 * only appends missing entries. removeGame drops one platform of a game or, with ALL, every
 * platform of it. All three return a UserCollectionResult, and the first addGames also overwrites
 * collectedAt on matched objects from the passed collection.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

object UserCollectionHelper {

    fun addGames(
        games: List<Pair<Game, List<UserCollectedGameData>>>,
        collection: List<CollectedGame>,
        userId: String
    ): UserCollectionResult {
        val updatedCollection = mutableListOf<CollectedGame>()
        val gamesToSave = mutableListOf<CollectedGame>()
        val gamesToDelete = mutableListOf<Pair<String, MutableList<PlatformType>>>()
        var areGamesToSaveAllNew = true

        // The first pass walks the existing collection and consults only the first pair whose game
        // id matches; games absent from the input stay unchanged.
        collection.forEach { collectedGame ->
            val game = games.firstOrNull { it.first.id == collectedGame.gameId }

            game?.let { gamePair ->
                val platformData = gamePair.second.firstOrNull { it.platform == collectedGame.platform }

                platformData?.let {
                    val collectedDate = collectedGame.collectedAt?.time
                    val platformDataDate = it.collectedAt?.time
                    
                    // Dates are compared as epoch millis, so two nulls count as equal and nothing
                    // is saved. Example: when the stored date differs from the incoming one, the
                    // same object takes the new date, is queued for saving, and the result stops
                    // being all-new.
                    if (collectedDate != platformDataDate) {
                        collectedGame.collectedAt = platformData.collectedAt
                        gamesToSave.add(collectedGame)
                        areGamesToSaveAllNew = false
                    }

                    updatedCollection.add(collectedGame)
                } ?: run {
                    // A platform the input no longer lists is left out of updatedCollection and
                    // grouped under its game id for deletion, with each platform listed once.
                    // Example: stored A on PS and XBOX with input A carrying only PS gives [(A,
                    // [XBOX])].
                    val deleteEntry = gamesToDelete.find { it.first == collectedGame.gameId }
                    deleteEntry?.let {
                        if (!deleteEntry.second.contains(collectedGame.platform)) {
                            deleteEntry.second.add(collectedGame.platform)
                        }
                    } ?: run {
                        gamesToDelete.add(Pair(collectedGame.gameId, mutableListOf(collectedGame.platform)))
                    }
                }
            } ?: run {
                updatedCollection.add(collectedGame)
            }
        }

        // The second pass creates any input game/platform not already kept; updatedCollection
        // grows as it goes, so a repeated pair is created once.
        games.forEach { (game, platformData) ->
            platformData.forEach { data ->
                val collectedGame = updatedCollection.find { it.gameId == game.id && it.platform == data.platform }
                if (collectedGame == null) {
                    val newCollectedGame = CollectedGame(
                        game.id,
                        userId,
                        data.platform,
                        "",
                        data.collectedAt
                    )
                    updatedCollection.add(newCollectedGame)
                    gamesToSave.add(newCollectedGame)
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

    fun addGames(
        games: Map<PlatformType, List<String>>,
        collection: List<CollectedGame>,
        userId: String
    ): UserCollectionResult {
        val updatedCollection = collection.toMutableList()
        val gamesToSave = mutableListOf<CollectedGame>()

        // Existing entries are left as they are, and new ones get a null collectedAt. Because
        // updatedCollection grows while looping, an id repeated for a platform is added only once.
        games.forEach { (platform, gameIds) ->
            gameIds.forEach { gameId ->
                val collectedGame = updatedCollection.firstOrNull { it.gameId == gameId && it.platform == platform }
                if (collectedGame == null) {
                    val newCollectedGame = CollectedGame(
                        gameId,
                        userId,
                        platform,
                        "",
                        null
                    )
                    gamesToSave.add(newCollectedGame)
                    updatedCollection.add(newCollectedGame)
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
        platform: PlatformType
    ): UserCollectionResult {
        val gamesToDelete = mutableListOf<Pair<String, List<PlatformType>>>()

        // With ALL, the pair lists every platform the game has in the collection and is added even
        // when that list is empty. Otherwise the pair is added only if that exact game/platform
        // exists.
        if (platform == PlatformType.ALL) {
            val collectedGameIds = collection.filter { it.gameId == gameId }
            gamesToDelete.add(
                Pair(
                    gameId,
                    collectedGameIds.map { it.platform }
                )
            )
        } else {
            val filteredCollectedGames = collection.filter {
                it.gameId == gameId && it.platform == platform
            }

            if (filteredCollectedGames.isNotEmpty()) {
                gamesToDelete.add(
                    Pair(
                        gameId,
                        listOf(platform)
                    )
                )
            }
        }

        // Keeps every entry except those whose game id and platform appear in gamesToDelete.
        // Nothing is saved here, so areGamesToSaveAllNew is false.
        val updatedCollection = collection.filter { collectedGame ->
            gamesToDelete.find {
                it.first == collectedGame.gameId
            }?.second?.contains(collectedGame.platform) != true
        }

        return UserCollectionResult(
            updatedCollection = updatedCollection,
            gamesToSave = listOf(),
            gamesToDelete = gamesToDelete,
            areGamesToSaveAllNew = false
        )
    }
}
