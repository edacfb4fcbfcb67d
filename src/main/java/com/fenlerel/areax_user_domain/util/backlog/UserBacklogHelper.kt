/*
 * Computes backlog edits in memory and reports what changed; nothing is persisted here. The add,
 * remove and single-move methods sort entries by position into a new list, but the BacklogGame
 * objects in it are the caller's, so position and platform updates also change the caller's
 * entries. UserBacklogResult separates entries to save from game ids to delete. Reordering either
 * moves one entry and renumbers all, assigns positions from an id list, or reports the entry that
 * moved furthest.
 */
package com.fenlerel.areax_user_domain.util.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import kotlin.math.abs

object UserBacklogHelper {

    /**
     * @return updated backlog
     */
    fun addGamesToBacklog(
        games: List<Pair<Game, List<Platform>>>,
        backlog: List<BacklogGame>,
        userId: String
    ): UserBacklogResult {
        // Entries are handled in position order, and a new game is appended with position
        // newBacklog.size, so it lands last.
        val newBacklog = backlog.sortedBy { it.position }.toMutableList()
        val gamesToSave = mutableListOf<BacklogGame>()
        val gamesToDelete = mutableListOf<String>()
        val affectedGames = mutableListOf<Game>()

        games.forEach { games ->
            val matchIndex = newBacklog.indexOfFirst { it.gameId == games.first.id }

            if (matchIndex >= 0) {
                val match = newBacklog[matchIndex]
                // An empty platform list for a game already in the backlog means removal; only its
                // id is queued here, and the entry is filtered out after the loop.
                if (games.second.isEmpty()) {
                    gamesToDelete.add(games.first.id)
                } else if (
                    match.platforms.sortedBy { it.releaseOrder }!=
                    games.second.sortedBy { it.releaseOrder }) {
                        // Both lists are sorted by releaseOrder before comparing, so the same
                        // platforms in another order do not count as a change.
                        match.platforms = games.second
                        gamesToSave.add(match)
                        affectedGames.add(games.first)
                    }
            } else if (games.second.isNotEmpty()) {
                // An unknown game is only added if it has platforms; an empty list for it is
                // ignored.
                val newGame = BacklogGame(games.first.id, "", games.second, newBacklog.size, userId)
                newBacklog.add(newGame)
                gamesToSave.add(newGame)
                affectedGames.add(games.first)
            }
        }

        return if (gamesToDelete.isEmpty()) {
            UserBacklogResult(
                updatedBacklog = newBacklog,
                gamesToSave = gamesToSave,
                gameIdsToDelete = gamesToDelete,
                games = affectedGames
            )
        } else {
            // Removal leaves gaps, so the remaining entries are renumbered 0..n-1. Example: A0,
            // B1, C2 with B removed and D added gives D position 3, then A0, C1, D2.
            UserBacklogResult(
                updatedBacklog = newBacklog.filter { !gamesToDelete.contains(it.gameId) }.toMutableList().apply {
                    forEachIndexed { index, it -> it.position = index }
                },
                gamesToSave = gamesToSave,
                gameIdsToDelete = gamesToDelete,
                games = affectedGames
            )
        }
    }

    fun addGameIds(
        games: Map<Platform, List<String>>,
        backlog: List<BacklogGame>,
        userId: String
    ): UserBacklogResult {
        val newBacklog = backlog.sortedBy { it.position }.toMutableList()
        val gamesToSave = mutableListOf<BacklogGame>()

        val gameIdsToPlatforms = mutableMapOf<String, MutableList<Platform>>()
        // Inverts platform-to-ids into id-to-platforms, adding each platform once per id. Example:
        // {PC: [x], PS: [x, y]} gives x -> [PC, PS], y -> [PS].
        games.forEach { detectedGame ->
            detectedGame.value.forEach { gameId ->
                val platforms = gameIdsToPlatforms[gameId] ?: mutableListOf()
                if(!platforms.contains(detectedGame.key))  {
                    platforms.add(detectedGame.key)
                    gameIdsToPlatforms[gameId] = platforms
                }
            }
        }

        gameIdsToPlatforms.forEach { gameIdToPlatform ->
            val matchIndex = newBacklog.indexOfFirst { it.gameId == gameIdToPlatform.key }

            if (matchIndex >= 0) {
                val match = newBacklog[matchIndex]
                val platforms = match.platforms.toMutableList()
                var changesMade = false

                // Platforms are only added, never removed; the entry is saved only if at least one
                // new platform was merged in.
                gameIdToPlatform.value.forEach { platformToCheck ->
                    if(!platforms.contains(platformToCheck)) {
                        platforms.add(platformToCheck)
                        changesMade = true
                    }
                }

                if(changesMade) {
                    match.platforms = platforms
                    gamesToSave.add(match)
                }
            } else if (gameIdToPlatform.value.isNotEmpty()) {
                val newGame = BacklogGame(gameIdToPlatform.key, "", gameIdToPlatform.value, newBacklog.size, userId)
                newBacklog.add(newGame)
                gamesToSave.add(newGame)
            }
        }

        // This merge never deletes, and it has no Game objects to report.
        return UserBacklogResult(
            updatedBacklog = newBacklog,
            gamesToSave = gamesToSave,
            gameIdsToDelete = emptyList(),
            games = emptyList()
        )
    }

    fun removeGameFromBacklog(
        gameId: String,
        backlog: List<BacklogGame>,
        platform: Platform
    ): UserBacklogResult {
        val sortedBacklog = backlog.sortedBy { it.position }

        val newBacklog = mutableListOf<BacklogGame>()
        val gamesToSave = mutableListOf<BacklogGame>()
        val gameIdsToDelete = mutableListOf<String>()

        sortedBacklog.forEach {
            // Position is set to the count of kept entries before the match test, so kept entries
            // are numbered without gaps. Example: A, B, C with B deleted gives A0, C1.
            it.position = newBacklog.size
            if(it.gameId == gameId) {
                val filteredPlatforms = it.platforms.filter { p -> p != platform }
                // Platform.ALL, or removing the last platform, deletes the whole entry; otherwise
                // the entry stays with fewer platforms and is saved.
                if (platform == Platform.ALL || filteredPlatforms.isEmpty()) {
                    gameIdsToDelete.add(gameId)
                } else {
                    it.platforms = filteredPlatforms
                    gamesToSave.add(it)
                    newBacklog.add(it)
                }
            } else {
                newBacklog.add(it)
            }
        }

        return UserBacklogResult(
            updatedBacklog = newBacklog,
            gamesToSave = gamesToSave,
            gameIdsToDelete = gameIdsToDelete,
            games = emptyList()
        )
    }

    /**
     * @return new Backlog
     */
    fun reorderBacklogGame(
        gameId: String,
        toIndex: Int,
        backlog: List<BacklogGame>
    ): List<BacklogGame> {
        val newBacklog = backlog.sortedBy { it.position }.toMutableList()

        var game: BacklogGame? = null
        var currentIndex = -1

        for (index in newBacklog.indices) {
            val item = newBacklog[index]
            if (item.gameId == gameId) {
                currentIndex = index
                game = item
                break
            }
        }

        // An unknown gameId returns the input list unchanged and unsorted.
        return if (game != null) {
            if (currentIndex > -1 && newBacklog.size > currentIndex) {
                newBacklog.removeAt(currentIndex)
                // toIndex indexes the list after removal, so it must be within 0..size-1 of the
                // original list or add throws. Example: A, B, C, D moving A to 2 gives B, C, A, D.
                newBacklog.add(toIndex, game)
            }

            newBacklog.indices.forEach { newBacklog[it].position = it }
            newBacklog
        } else {
            backlog
        }
    }

    fun reorderResult(
        oldBacklog: List<BacklogGame>,
        newBacklog: List<String>
    ): BacklogReorderResult? {
        var largestIndexDif = 0
        var largestIndexId: String? = null
        var largestNewIndex: Int = 0

        // Uses list indices, not the position field; an id missing from newBacklog gets newIndex
        // -1.
        oldBacklog.indices.forEach { oldIndex ->
            val item = oldBacklog[oldIndex]
            val newIndex = newBacklog.indexOf(item.gameId)

            val indexDif = abs(newIndex - oldIndex)

            // Strict comparison keeps the first entry on ties. Example: old A, B, C, D and new B,
            // C, D, A give A a difference of 3, so the result is (A, 3); null means nothing moved.
            if (indexDif > largestIndexDif) {
                largestIndexDif = indexDif
                largestIndexId = item.gameId
                largestNewIndex = newIndex
            }
        }

        return if (largestIndexId != null && largestIndexDif > 0) {
            BacklogReorderResult(largestIndexId, largestNewIndex)
        } else {
            null
        }
    }

    fun reorderBacklog(
        current: List<BacklogGame>,
        newOrder: List<String>
    ): UserBacklogReorderResult {

        var newPos = 0
        val updated = mutableListOf<BacklogGame>()
        val order = mutableListOf<Pair<String, Int>>()

        newOrder.forEach { newId ->
            val find = current.find {
                it.gameId == newId
            }

            // Ids not found in current use no position; entries absent from newOrder are left out
            // with their old position.
            if (find != null) {
                find.position = newPos
                // The pairs record the entry's id field, not its gameId.
                order.add(Pair(find.id, newPos))
                newPos += 1

                updated.add(find)
            }
        }

        return UserBacklogReorderResult(updated, order)
    }
}
