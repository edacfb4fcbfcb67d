/*
 * Works on a user's favourites held as a map from platform to ordered game ids, where a game's
 * index in its list is its position. Operations finish by flattening their map through
 * favouritesMapToList into FavouriteGame rows, with positions renumbered from zero per platform.
 * addGames also reports which rows are new and which game and platform pairs must be removed
 * elsewhere. reorderResult compares two orderings of one list to pick the single move that
 * explains the change.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import kotlin.math.abs

object UserFavouritesHelper {
    /**
     * Makes each game's favourite platforms equal to the platforms given with it. Newly listed
     * platforms get the game appended at the end, and platforms it was on but which are no longer
     * listed are scheduled for deletion and left out of the returned rows.
     */
    fun addGames(
        games: List<Pair<Game, List<PlatformType>>>,
        favourites: Map<PlatformType, MutableList<String>>,
        userId: String
    ): UserFavouritesResult {
        val updatedFavourites = favourites.toMutableMap()
        val gamesToSave = mutableListOf<FavouriteGame>()
        val gamesToDelete = mutableListOf<Pair<String, List<PlatformType>>>()
        
        for (game in games) {
            for (platformType in game.second) {
                var games = updatedFavourites[platformType]
                // A platform with no list yet gets a fresh one, which is stored in the map only
                // once a game is added to it.
                if (games == null) {
                    games = mutableListOf()
                }
                if (!games.contains(game.first.id)) {
                    // The position is the list length before appending, so on a platform already
                    // holding 3 games the new one gets position 3.
                    gamesToSave.add(FavouriteGame(
                        game.first.id,
                        userId,
                        platformType,
                        games.count()
                    ))
                    games.add(game.first.id)
                    updatedFavourites[platformType] = games
                }
            }

            val platformsToDeleteFrom = mutableListOf<PlatformType>()
            // This iterates the map as passed in, so only platforms that already held the game are
            // checked for removal.
            for ((platformType, data) in favourites) {
                if (!game.second.contains(platformType) && data.contains(game.first.id)) {
                    platformsToDeleteFrom.add(platformType)
                }
            }
            if (platformsToDeleteFrom.isNotEmpty()) {
                gamesToDelete.add(Pair(game.first.id, platformsToDeleteFrom))
            }
        }

        // This strips the scheduled removals and leaves out platforms whose list becomes empty, so
        // no platform ends up without games in the result.
        val newFavourites = mutableMapOf<PlatformType, MutableList<String>>()
        for ((platform, data) in updatedFavourites) {
            val favs = data
            for ((gameId, platforms) in gamesToDelete) {
                if (favs.contains(gameId) && platforms.contains(platform)) {
                    favs.remove(gameId)
                }
            }
            if (favs.isNotEmpty()) {
                newFavourites[platform] = favs
            }
        }

        return UserFavouritesResult(
            updatedFavourites = favouritesMapToList(newFavourites, userId),
            gamesToSave = gamesToSave,
            gamesToDelete = gamesToDelete
        )
    }

    /**
     * Removes one game from one platform and drops that platform if it is left empty. A game that
     * is not on the platform only causes the rows to be renumbered.
     */
    fun removeGame(
        gameId: String,
        platform: PlatformType,
        favourites: Map<PlatformType, List<String>>,
        userId: String
    ): List<FavouriteGame> {
        val updatedFavourites = favourites.toMutableMap()
        val gamesOnPlatform =  updatedFavourites[platform]?.toMutableList() ?: mutableListOf()
        if (gamesOnPlatform.contains(gameId)) {
            gamesOnPlatform.remove(gameId)
        }
        if (gamesOnPlatform.isEmpty()) {
            updatedFavourites.remove(platform)
        } else {
            updatedFavourites[platform] = gamesOnPlatform
        }
        return favouritesMapToList(updatedFavourites, userId)
    }

    /**
     * Removes the game from every platform. Unlike the single-platform overload, platforms left
     * empty stay in the map, but they add no rows.
     */
    fun removeGame(
        game: Game,
        favourites: Map<PlatformType, List<String>>,
        userId: String
    ): List<FavouriteGame> {
        val updatedFavourites = mutableMapOf<PlatformType, List<String>>()
        for (platform in favourites) {
            updatedFavourites[platform.key] = platform.value.filter { it != game.id }
        }
        return favouritesMapToList(updatedFavourites, userId)
    }

    /**
     * Moves the game to toIndex in the platform's list, editing that list in place, and returns
     * the renumbered rows. It returns null when the platform has no list, the game is not in it,
     * or the game is already at toIndex.
     */
    fun reorderFavouriteGame(
        gameId: String,
        toIndex: Int,
        platform: PlatformType,
        favourites: Map<PlatformType, MutableList<String>>,
        userId: String
    ): List<FavouriteGame>? {
        val games = favourites[platform]
        if (games != null) {
            val fromIndex = games.indices.firstOrNull { games[it] == gameId }
            if (fromIndex != null && fromIndex != toIndex) {
                // Removing first shifts later items left, so toIndex is the final index: moving
                // index 0 to 2 in [a, b, c] gives [b, c, a].
                games.removeAt(fromIndex)
                games.add(toIndex, gameId)
                val updatedFavourites = favourites.toMutableMap()
                updatedFavourites[platform] = games
                return favouritesMapToList(updatedFavourites, userId)
            }
        }
        return null
    }

    // Finds the game whose position changed the most between the two orderings
    fun reorderResult(
        oldFavourites: List<String>,
        newFavourites: List<String>,
    ): FavouritesReorderResult? {
        // Only a strictly larger displacement replaces the current pick, so on a tie the game
        // earlier in the old order wins. Example: from old [a, b, c] to new [b, c, a], a moves 2
        // and b and c move 1 each, giving (a, 2).
        var mostMovedGameId: String? = null
        var diff = 0
        var position = 0
        for (i in oldFavourites.indices) {
            val newIndex = newFavourites.indexOf(oldFavourites[i])
            val abs = abs(newIndex - i)
            if (abs > diff) {
                mostMovedGameId = oldFavourites[i]
                position = newIndex
                diff = abs
            }
        }
        // Identical orderings leave diff at 0, and the result is null.
        return if (mostMovedGameId != null && diff > 0) {
            FavouritesReorderResult(
                mostMovedGameId,
                position
            )
        } else {
            null
        }
    }

    /**
     * Positions are indices within each platform's list, so numbering restarts at 0 for every
     * platform.
     */
    private fun favouritesMapToList(
        favourites: Map<PlatformType, List<String>>,
        userId: String
    ): List<FavouriteGame> {
        val newFavsList = mutableListOf<FavouriteGame>()
        for (data in favourites) {
            for (i in data.value.indices) {
                newFavsList.add(
                    FavouriteGame(
                        data.value[i],
                        userId,
                        data.key,
                        i
                    )
                )
            }
        }
        return newFavsList
    }
}
