/*
 * Edits a user's game backlog in memory and reports what must be stored: each operation sorts the
 * given backlog by position, changes the BacklogGame objects it keeps (platformsCsv and position),
 * and returns the new ordered list, the games to save and the game ids to delete. New games are
 * appended at the list size, which assumes positions run from zero without gaps, and removals
 * renumber the remaining games. The helper keeps no state, so the caller persists each result.
 * reorderBacklogGame moves one game, while reorderResult works out which game moved by comparing
 * two orders.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.backlog

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.csv
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import kotlin.math.abs

/**
 * Business logic for updating User Backlog games
 */
object UserBacklogHelper {

    /**
     * Add games to the current User Backlog
     */
    fun addGamesToBacklog(
        games: List<Pair<Game, List<PlatformType>>>,
        backlog: List<BacklogGame>,
        userId: String
    ): UserBacklogResult {
        // sortedBy returns a new list but holds the same BacklogGame objects, so the platform and
        // position edits below also change the caller's instances.
        val updatedBacklog = backlog.sortedBy { it.position }.toMutableList()
        val gamesToSave = mutableListOf<BacklogGame>()
        val gameIdsToDelete = mutableListOf<String>()

        // Each pair is a game and its full platform selection: an empty selection removes a game
        // already in the backlog and is ignored for a game not yet in it.
        games.forEach { gameData ->
            val existing = updatedBacklog.indexOfFirst { it.gameId == gameData.first.id }
            if (existing >= 0) {
                val backlogGame = updatedBacklog[existing]
                // Platforms are compared after sorting by releaseOrder, so a selection of [PC,
                // PS4] against stored [PS4, PC] counts as unchanged and nothing is saved.
                if (gameData.second.isEmpty()) {
                    /* Removing this backlog game */
                    gameIdsToDelete.add(gameData.first.id)
                } else if (backlogGame.platforms.sortedBy { it.releaseOrder } != gameData.second.sortedBy { it.releaseOrder }) {
                    /* Update the platforms for this backlog game */
                    backlogGame.platformsCsv = gameData.second.csv()
                    gamesToSave.add(backlogGame)
                }
            } else if (gameData.second.isNotEmpty()) {
                /* If we've got platforms create a new game */
                val backlogGame = BacklogGame(gameData.first.id, "", gameData.second.csv(), updatedBacklog.size, userId)
                // A new game's position is the current list size, so with three games it gets
                // position 3, the end.
                updatedBacklog.add(backlogGame)
                gamesToSave.add(backlogGame)
            }
            /* We don't create a new game if no platforms selected */
        }

        /* Remove games after delete - update the position accordingly */
        if (gameIdsToDelete.isNotEmpty()) {
            // Survivors are renumbered from zero, so deleting position 1 of four moves the last
            // two games to positions 1 and 2.
            val postDeleteBacklog = updatedBacklog.filter { !gameIdsToDelete.contains(it.gameId) }
            postDeleteBacklog.forEachIndexed { index, backlogGame -> backlogGame.position = index }

            return UserBacklogResult(
                updatedBacklog = postDeleteBacklog,
                gamesToSave = gamesToSave,
                gameIdsToDelete = gameIdsToDelete
            )
        }

        return UserBacklogResult(
            updatedBacklog = updatedBacklog,
            gamesToSave = gamesToSave,
            gameIdsToDelete = gameIdsToDelete
        )
    }

    /**
     * Add game ids to the current User Backlog
     */
    fun addGameIds(
        games: Map<PlatformType, List<String>>,
        backlog: List<BacklogGame>,
        userId: String
    ): UserBacklogResult {
        val updatedBacklog = backlog.sortedBy { it.position }.toMutableList()
        val gamesToSave = mutableListOf<BacklogGame>()
        // This operation only adds, so the delete list is always empty.
        val gameIdsToDelete = emptyList<String>()

        /* First let's make a map of games with the list of their platforms */
        val gameIds = mutableMapOf<String, MutableList<PlatformType>>()
        // Inverts the platform-to-ids map into ids with their platforms, without duplicates: {PC:
        // [a, b], PS4: [a]} becomes a → [PC, PS4] and b → [PC].
        games.forEach { platformId ->
            platformId.value.forEach {
                val list = gameIds.getOrPut(it) { mutableListOf() }
                if (!list.contains(platformId.key)) {
                    list.add(platformId.key)
                }
            }
        }

        /* Then actually make the games */
        gameIds.forEach { gameId ->
            val existing = updatedBacklog.indexOfFirst { it.gameId == gameId.key }
            if (existing >= 0) {
                /* Add these platforms to existing */
                val backlogGame = updatedBacklog[existing]
                // Platforms are only appended after the stored ones, never removed, and the game
                // is saved only when at least one platform was new.
                val newPlatforms = backlogGame.platforms.toMutableList()
                var changed = false
                gameId.value.forEach { platformId ->
                    if (!newPlatforms.contains(platformId)) {
                        newPlatforms.add(platformId)
                        changed = true
                    }
                }
                if (changed) {
                    backlogGame.platformsCsv = newPlatforms.csv()
                    gamesToSave.add(backlogGame)
                }
            } else if (gameId.value.isNotEmpty()) {
                // New ids are appended in the map's insertion order, each taking the current list
                // size as its position.
                val backlogGame = BacklogGame(gameId.key, "", gameId.value.csv(), updatedBacklog.size, userId)
                updatedBacklog.add(backlogGame)
                gamesToSave.add(backlogGame)
            }
        }

        return UserBacklogResult(
            updatedBacklog = updatedBacklog,
            gamesToSave = gamesToSave,
            gameIdsToDelete = gameIdsToDelete
        )
    }

    /**
     * Removes games selected for delete or for platforms selected for delete
     */
    fun removeGameFromBacklog(
        gameId: String,
        backlog: List<BacklogGame>,
        platform: PlatformType
    ): UserBacklogResult {
        val updatedBacklog = backlog.sortedBy { it.position }
        val postDeleteBacklog = mutableListOf<BacklogGame>()
        val gamesToUpdate = mutableListOf<BacklogGame>()
        val gameIdsToDelete = mutableListOf<String>()

        /* Remove game or platform */
        updatedBacklog.forEach { backlogGame ->
            backlogGame.position = postDeleteBacklog.size
            if (backlogGame.gameId == gameId) {
                val platforms = backlogGame.platforms.filter { it != platform }
                // PlatformType.ALL, or removing the last platform, deletes the whole game;
                // otherwise only that platform is dropped and the game is saved.
                if (platform == PlatformType.ALL || platforms.isEmpty()) {
                    gameIdsToDelete.add(gameId)
                } else {
                    backlogGame.platformsCsv = platforms.csv()
                    gamesToUpdate.add(backlogGame)
                    postDeleteBacklog.add(backlogGame)
                }
            } else {
                postDeleteBacklog.add(backlogGame)
            }
        }

        return UserBacklogResult(
            updatedBacklog = postDeleteBacklog,
            gamesToSave = gamesToUpdate,
            gameIdsToDelete = gameIdsToDelete
        )
    }

    /**
     * Reorder game in backlog to new position
     */
    fun reorderBacklogGame(
        gameId: String,
        toIndex: Int,
        backlog: List<BacklogGame>
    ): List<BacklogGame> {
        // When gameId is not found, the input list is returned as given.
        val updatedBacklog = backlog.sortedBy { it.position }.toMutableList()
        val backlogGame = updatedBacklog.indexOfFirst { it.gameId == gameId }
        if (backlogGame >= 0) {
            val game = updatedBacklog[backlogGame]
            if (backlogGame > -1 && updatedBacklog.size > backlogGame) {
                updatedBacklog.removeAt(backlogGame)
                // toIndex counts positions in the list after the removal, so it must lie within
                // 0..size-1 or add throws; moving a to index 2 in [a, b, c] gives [b, c, a].
                updatedBacklog.add(toIndex, game)
            }

            /* Reset all positions */
            updatedBacklog.forEachIndexed { index, backlog -> backlog.position = index }
            return updatedBacklog
        }
        return backlog
    }

    /**
     * Return first item where old position vs new position changes the most
     */
    fun reorderResult(oldBacklog: List<BacklogGame>, newBacklog: List<String>): BacklogReorderResult? {
        var drag: String? = null
        var dropped = 0
        var greatestDrop = 0

        // The list order of oldBacklog is taken as the old positions, since it is not sorted here.
        for (index in oldBacklog.indices) {
            val backlogGame = oldBacklog[index]

            // Where did backlog game index end up
            val newIndex = newBacklog.indexOf(backlogGame.gameId)
            // Example: old [a, b, c, d] and new [b, c, d, a] give distances 3, 1, 1, 1, so a is
            // reported as moved to index 3.
            val newDrop = abs(newIndex - index)

            // Strictly greater keeps the first game on ties, and because greatestDrop starts at 0,
            // games that did not move never qualify.
            if (newDrop > greatestDrop) {
                // If we dropped further update
                greatestDrop = newDrop
                drag = backlogGame.gameId
                dropped = newIndex
            }
        }

        // Null means that no game changed its index.
        if (drag != null && greatestDrop > 0) {
            return BacklogReorderResult(drag, dropped)
        }

        return null
    }
}
