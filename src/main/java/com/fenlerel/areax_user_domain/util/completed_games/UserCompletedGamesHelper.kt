/*
 * Merges a user's completed-games collection with incoming data and reports what must be saved and
 * deleted. The first addGames walks the existing collection: it overwrites date and duration where
 * the incoming record for the same game and platform differs, keeps entries whose game is absent
 * from the input, and queues for deletion entries whose game is present but whose platform is not.
 * It then appends entries for incoming pairs not yet collected. The second addGames only appends
 * entries with no date and zero duration. removeGame queues one platform of a game for deletion,
 * or every platform when given Platform.ALL. Each method returns a UserCompletedGamesResult
 * without changing the input list, but the first addGames updates matched CompletedGame objects in
 * place.
 */
package com.fenlerel.areax_user_domain.util.completed_games

import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

object UserCompletedGamesHelper {
    fun addGames(games: List<Pair<Game, List<UserCompletedGameData>>>, collection: List<CompletedGame>, userId: String): UserCompletedGamesResult {
        val gamesToSave = mutableListOf<CompletedGame>()
        val gamesToDelete = mutableListOf<Pair<String, MutableList<Platform>>>()
        // Becomes false as soon as an existing entry is updated, so it stays true only while
        // gamesToSave holds newly created entries or nothing.
        var areGamesToSaveAllNew = true

        val finalCollection = mutableListOf<CompletedGame>()

        // Update, keep or remove games already in the collection
        collection.forEach addOrRemoveGames@{ currentCollectedGame ->
            val gameData = games.firstOrNull { it.first.id == currentCollectedGame.gameId }

            gameData?.let {
                val platformData = gameData.second.firstOrNull {
                    it.platform == currentCollectedGame.platform
                }

                platformData?.let {
                    // Dates are compared by epoch milliseconds, so two null dates count as equal,
                    // while a null date against a set one counts as a change; for example, stored
                    // 1000 ms and incoming 1000 ms with the same duration causes no save.
                    if (currentCollectedGame.completedAt?.time != platformData.completedAt?.time || currentCollectedGame.duration != platformData.duration) {
                        currentCollectedGame.completedAt = platformData.completedAt
                        currentCollectedGame.duration = platformData.duration
                        gamesToSave.add(currentCollectedGame)
                        areGamesToSaveAllNew = false
                    }

                    finalCollection.add(currentCollectedGame)
                    return@addOrRemoveGames
                }

                // Deletions are grouped per game id, so a game that drops two platforms yields one
                // pair listing both, and a repeated platform is listed once.
                for (item in gamesToDelete) {
                    if (item.first == currentCollectedGame.gameId) {
                        if (!item.second.contains(currentCollectedGame.platform)) {
                            item.second.add(currentCollectedGame.platform)
                        }
                        return@addOrRemoveGames
                    }
                }
                gamesToDelete.add(Pair(currentCollectedGame.gameId, mutableListOf(currentCollectedGame.platform)))
                return@addOrRemoveGames
            }

            // Games missing from the input are kept untouched rather than deleted.
            finalCollection.add(currentCollectedGame)
        }

        // add games if needed
        games.forEach { game ->
            game.second.forEach { platform ->
                val currentCollectedGame = finalCollection.firstOrNull { it -> it.gameId == game.first.id && it.platform == platform.platform }

                // Searching finalCollection, which already includes entries added in this loop,
                // means a game and platform pair repeated in the input is created only once.
                if (currentCollectedGame == null) {
                    val completedGame = CompletedGame(game.first.id, userId, platform.platform, "", platform.completedAt, platform.duration)
                    gamesToSave.add(completedGame)
                    finalCollection.add(completedGame)
                }
            }
        }

        return UserCompletedGamesResult(finalCollection, gamesToSave, gamesToDelete, areGamesToSaveAllNew)
    }

    /**
     * Never updates or deletes anything, and existing entries are kept exactly as they are.
     */
    fun addGames(games: Map<Platform, List<String>>, collection: List<CompletedGame>, userId: String): UserCompletedGamesResult {
        val finalCollection = collection.toMutableList()
        val gamesToSave = mutableListOf<CompletedGame>()

        // add games if needed
        games.forEach { game ->
            game.value.forEach { gameId ->
                val currentCollectedGame = finalCollection.firstOrNull { it -> it.gameId == gameId && it.platform == game.key }

                if (currentCollectedGame == null) {
                    val completedGame = CompletedGame(gameId, userId, game.key, "", null, 0L)
                    gamesToSave.add(completedGame)
                    finalCollection.add(completedGame)
                }
            }
        }

        // True because every entry in gamesToSave here was newly created.
        return UserCompletedGamesResult(finalCollection, gamesToSave, emptyList(), true)
    }

    fun removeGame(gameId: String, collection: List<CompletedGame>, platform: Platform): UserCompletedGamesResult {
        val gamesToDelete = mutableListOf<Pair<String, List<Platform>>>()

        // ALL queues every platform the game has in the collection, and the pair is queued even
        // when that list is empty.
        if (platform == Platform.ALL)  {
            val currentCollectedGames = collection.filter { it.gameId == gameId }
            gamesToDelete.add(Pair(gameId, currentCollectedGames.map { it.platform }))
        } else {
            val platformInCollection = collection.filter { it.gameId == gameId && it.platform == platform }
            // A single platform is queued only if the game is actually collected on it.
            if (platformInCollection.isNotEmpty()) {
                gamesToDelete.add(Pair(gameId, listOf(platform)))
            }
        }

        val finalCollection = collection.filterNot { collectedGame ->
            gamesToDelete.any { gamesToDelete ->
                gamesToDelete.first == collectedGame.gameId && gamesToDelete.second.contains(collectedGame.platform)
            }
        }

        // Nothing is saved, and the flag is false in every case.
        return UserCompletedGamesResult(finalCollection, emptyList(), gamesToDelete, false)
    }
}
