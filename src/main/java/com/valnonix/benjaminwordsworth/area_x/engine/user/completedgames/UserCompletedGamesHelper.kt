/*
 * Works out how a user's completed-games collection changes when games are added or removed,
 * without touching storage. Each function returns a UserCompletedGamesResult holding the updated
 * collection, the entries to save, the deletions grouped as game id with platforms, and a flag
 * that is true only when every entry to save is new. New entries get an empty id.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

object UserCompletedGamesHelper {

    /**
     * Brings the collection into line with full per-platform data for the given games, while
     * entries of other games pass through untouched.
     */
    fun addGames(
        games: List<Pair<Game, List<UserCompletedGameData>>>,
        collection: List<CompletedGame>,
        userId: String): UserCompletedGamesResult
    {
        val validCollectionEntries = mutableListOf<CompletedGame>()
        val createdCompletedGames = mutableListOf<CompletedGame>()
        val deletedCompletedGames = mutableListOf<Pair<String, MutableList<PlatformType>>>()
        var wasNoOp = true

        for (completedGame in collection) {
            val g = games.find { it.first.id == completedGame.gameId }
            if (g == null) {
                validCollectionEntries.add(completedGame)
                continue
            }

            // Example: the collection holds game A on two platforms but the data lists only one.
            // That entry is compared and kept, and the other is dropped and recorded under A in
            // deletedCompletedGames.
            val data = g.second.find { it.platform == completedGame.platform }
            if (data != null) {
                // Dates are compared by millisecond value, so equal times in different Date
                // objects, or two nulls, do not count as dirty.
                val isDirty = completedGame.completedAt?.let { it.time } != data.completedAt?.let { it.time }
                        || completedGame.duration != data.duration
                if (isDirty) {
                    completedGame.completedAt = data.completedAt
                    completedGame.duration = data.duration
                    // An updated existing entry goes into the save list and clears wasNoOp, which
                    // becomes areGamesToSaveAllNew in the result.
                    createdCompletedGames.add(completedGame)
                    wasNoOp = false
                }
                validCollectionEntries.add(completedGame)
            } else {
                // Deletions are grouped by game id, and each platform is added to a game's entry
                // at most once.
                var doesExist = false
                for (entry in deletedCompletedGames) {
                    if (entry.first == completedGame.gameId) {
                        doesExist = true
                        if (!entry.second.contains(completedGame.platform)) {
                            entry.second.add(completedGame.platform)
                        }
                        break
                    }
                }

                if (!doesExist) {
                    deletedCompletedGames.add(Pair(completedGame.gameId, mutableListOf(completedGame.platform)))
                }
            }
        }

        // This second pass creates an entry for every data platform still without a match,
        // including platforms of games absent from the collection.
        for (gamePair in games) {
            for (platform in gamePair.second) {
                val completedGame = validCollectionEntries.find { it.gameId == gamePair.first.id && it.platform == platform.platform }
                if (completedGame == null) {
                    val g = CompletedGame(gamePair.first.id,
                        userId = userId,
                        platform = platform.platform,
                        id = "",
                        completedAt = platform.completedAt,
                        duration = platform.duration)
                    createdCompletedGames.add(g)
                    validCollectionEntries.add(g)
                }
            }
        }

        val result = UserCompletedGamesResult(validCollectionEntries, createdCompletedGames, deletedCompletedGames, wasNoOp)
        return result
    }

    /**
     * Adds entries for the given ids per platform and never updates or deletes anything. An id
     * already present for that platform, or repeated in the list, yields no new entry.
     */
    fun addGames(
        games: Map<PlatformType, List<String>>,
        collection: List<CompletedGame>,
        userId: String): UserCompletedGamesResult
    {
        val validCollectionEntries = collection.toMutableList()
        val createdCompletedGames = mutableListOf<CompletedGame>()

        for (game in games) {
            val platform = game.key
            val gameIds = game.value
            for (id in gameIds) {
                val completedGame = validCollectionEntries.find { it.gameId == id && it.platform == platform }
                if (completedGame != null) {
                    continue
                }

                // New entries start with no id, no date and zero duration.
                val g = CompletedGame(gameId = id,
                    userId = userId,
                    platform = platform,
                    id = "",
                    completedAt = null,
                    duration = 0)
                createdCompletedGames.add(g)
                validCollectionEntries.add(g)
            }
        }

        val result = UserCompletedGamesResult(validCollectionEntries, createdCompletedGames, listOf(), true)
        return result
    }

    /**
     * Removes one game for a single platform, or for all of its platforms when PlatformType.ALL is
     * given.
     */
    fun removeGame(
        gameId: String,
        collection: List<CompletedGame>,
        platform: PlatformType
    ): UserCompletedGamesResult
    {

        val entriesToDelete = mutableListOf<Pair<String, List<PlatformType>>>()
        // For a single platform, the deletion is listed only when the collection holds that entry.
        if (platform != PlatformType.ALL) {
            val missingGame = collection.filter { it.gameId == gameId && it.platform == platform }
            if (missingGame.isNotEmpty()) {
                entriesToDelete.add(Pair(gameId, listOf(platform)))
            }
        } else {
            // With ALL, the deletion lists every platform the game has in the collection, and it
            // is added even when that list is empty.
            val platforms = collection.filter { it.gameId == gameId }.map { it.platform }
            entriesToDelete.add(Pair(gameId, platforms))
        }

        val validCollection = mutableListOf<CompletedGame>()
        for (completedGame in collection) {

            // Example: with A on platforms P and Q and the deletion (A, [P]), only the P entry is
            // left out.
            val deletedEntry = entriesToDelete.find { it.first == completedGame.gameId }
            if (deletedEntry != null) {
                if (deletedEntry.second.contains(completedGame.platform)) {
                    continue;
                }
            }

            validCollection.add(completedGame)
        }

        val result = UserCompletedGamesResult(
            updatedCollection = validCollection,
            gamesToSave = listOf(),
            gamesToDelete = entriesToDelete,
            areGamesToSaveAllNew = false
        )

        return result
    }
}
