/*
 * Works out favourite-game records per platform from in-memory data: which to save, which
 * platforms to clear, and new orders after removal or reordering. Most functions build a
 * platform-to-game-ids map and pass it to favouritesMapToList, which numbers order by position
 * within each platform's list. reorderFavouriteGame and reorderFavourites change the objects they
 * are given, while the rest build new collections.
 */
package com.fenlerel.areax_user_domain.util.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import kotlin.math.abs

object UserFavouritesHelper {
    fun addGame(
        game: Game,
        platforms: List<Platform>,
        favourites: List<FavouriteGame>,
        userId: String
    ): UserFavouritesResult {
        // Platforms that already have game.id in favourites
        val platformsWithGame = favourites.filter { it.gameId == game.id }.map { it.platform }
        // when there are platforms with no game in favourites, create new favourites' records
        val favouritesToSave = platforms.filter { !platformsWithGame.contains(it) }.map {
            // A new record's order is the count of existing favourites on its platform, placing it
            // last; for example, three PS5 favourites give order 3.
            FavouriteGame(
                id = "",
                userId = userId,
                gameId = game.id,
                platform = it,
                order = favourites.filter { fav -> fav.platform == it }.size
            )
        }
        // platforms that have favourites with game but not part of selected platforms.
        // mark them as deleteFavourites
        val platformsToDelete = platformsWithGame.filter { !platforms.contains(it) }

        return UserFavouritesResult(
            favouritesToSave,
            platformsToDelete,
        )
    }

    fun addGames(
        games: List<Pair<Game, List<Platform>>>,
        favourites: List<FavouriteGame>,
        userId: String
    ): UserFavouriteGamesResult {
        // map of existing favourites by platform
        val allFavourites = mutableMapOf<Platform, MutableList<String>>()
        // Maps each platform to its distinct game ids from existing favourites; it is read only to
        // find platforms a game must leave.
        favourites.forEach { fav ->
            val ids = allFavourites[fav.platform] ?: arrayListOf()
            if (!ids.contains(fav.gameId)) {
                ids.add(fav.gameId)
                allFavourites[fav.platform] = ids
            }
        }

        // map of new favourites to save
        val newFavourites = mutableMapOf<Platform, MutableList<String>>()
        // list of new favourites to be saved as list
        val favouritesToSave = arrayListOf<FavouriteGame>()
        // list of game ids with the platforms to be deleted
        val favouritesToDelete = arrayListOf<Pair<String, List<Platform>>>()

        games.forEach { (game, platforms) ->
            platforms.forEach { platform ->
                val favouriteIds = newFavourites[platform] ?: arrayListOf()
                // A game repeated for the same platform is added only once.
                if (!favouriteIds.contains(game.id)) {
                    val favourite = FavouriteGame(
                        id = "",
                        userId = userId,
                        gameId = game.id,
                        platform = platform,
                        order = favouriteIds.size
                    )
                    favouritesToSave.add(favourite)

                    favouriteIds.add(game.id)
                    newFavourites[platform] = favouriteIds
                }
            }

            val platformsToDelete = arrayListOf<Platform>()

            // A platform is cleared for this game only when existing favourites hold the game
            // there and the new selection omits that platform.
            allFavourites.forEach { (platform, favouriteIds) ->
                if (!platforms.contains(platform) && favouriteIds.contains(game.id)) {
                    platformsToDelete.add(platform)
                }
            }
            if (platformsToDelete.isNotEmpty()) {
                favouritesToDelete.add(game.id to platformsToDelete)
            }
        }

        // Filter out ids that should not exist in favorites
        val updatedFavourites = newFavourites.mapValues { (platform, ids) ->
            // Remove IDs that are marked for deletion for this platform
            ids.filterNot { id ->
                favouritesToDelete.any { (deleteId, deletePlatforms) ->
                    deleteId == id && deletePlatforms.contains(platform)
                }
            }.toMutableList()
        }.filter { it.value.isNotEmpty() }

        // Saved orders come from favouritesMapToList, so they run 0,1,2 per platform after the
        // deletion filter, and platforms left empty have already been dropped.
        return UserFavouriteGamesResult(
            gamesToSave = favouritesMapToList(updatedFavourites, userId),
            gamesToDelete = favouritesToDelete
        )
    }

    fun removeGame(
        gameId: String,
        platform: Platform,
        favourites: Map<Platform, List<String>>,
        userId: String
    ): List<FavouriteGame> {
        // Works on copies, so the caller's map and lists stay unchanged; an unknown platform just
        // yields the remaining favourites.
        val favouritesMap = favourites.toMutableMap()
        val gameIds = (favouritesMap[platform] ?: listOf()).toMutableList()
        if (gameIds.contains(gameId)) gameIds.remove(gameId)
        // An emptied platform loses its key; the remaining ids are renumbered from 0.
        if (gameIds.isEmpty()) favouritesMap.remove(platform)
        else favouritesMap[platform] = gameIds

        return favouritesMapToList(favouritesMap, userId)
    }

    fun removeGame(
        game: Game,
        favourites: Map<Platform, List<String>>,
        userId: String
    ): List<FavouriteGame> {
        val updatedList = mutableMapOf<Platform, List<String>>()
        // Every platform keeps its key even if emptied; an empty list yields no records.
        favourites.forEach { (k, v) ->
            updatedList[k] = v.filter { it != game.id }
        }

        return favouritesMapToList(updatedList, userId)
    }

    fun reorderFavouriteGame(
        gameId: String,
        toIndex: Int,
        platform: Platform,
        favourites: Map<Platform, MutableList<String>>,
        userId: String
    ): List<FavouriteGame>? {
        // The platform's list is reordered in place
        val gameIds = favourites[platform] ?: return null
        val fromIndex = gameIds.indexOf(gameId)
        // Returns null when the platform or game is missing or the position would not change; a
        // toIndex beyond the shortened list makes add throw IndexOutOfBoundsException.
        if (fromIndex == -1 || fromIndex == toIndex) return null
        gameIds.removeAt(fromIndex)
        // Example: moving a in [a,b,c] to index 2 gives [b,c] after removal, then [b,c,a].
        gameIds.add(toIndex, gameId)

        val updatedFavourites = favourites.toMutableMap()
        updatedFavourites[platform] = gameIds

        return favouritesMapToList(updatedFavourites, userId)
    }

    fun reorderResult(
        oldFavourites: List<String>,
        newFavourites: List<String>
    ): FavouritesReorderResult? {
        // Find the item that moved the furthest and its new index
        var largestDiff = 0
        var gameId: String? = null
        var newIndex = 0
        // Ties keep the earliest old position because the comparison is strictly greater.
        for (oldIndex in 0..<oldFavourites.size) {
            val id = oldFavourites[oldIndex]
            // An id missing from newFavourites gets -1, so its distance is oldIndex + 1. Example:
            // [a,b,c,d] to [b,c,d,a] picks a, with distance 3 and position 3.
            val nIndex = newFavourites.indexOf(id)
            val diff = abs(nIndex - oldIndex)
            if (diff > largestDiff) {
                largestDiff = diff
                gameId = id
                newIndex = nIndex
            }
        }

        // Identical or empty lists leave largestDiff at 0 and give null.
        return if (gameId != null && largestDiff > 0) {
            FavouritesReorderResult(
                gameId = gameId,
                position = newIndex
            )
        } else {
            null
        }
    }

    fun reorderFavourites(
        current: List<FavouriteGame>,
        newOrder: List<String>
    ): FavouriteGamesReorderResult {
        val arrangedFavourites = arrayListOf<FavouriteGame>()
        val gameOrder = arrayListOf<Pair<String, Int>>()

        // Ids with no matching favourite are skipped, so positions stay contiguous; when several
        // favourites share a gameId, only the first is used, and its order is set in place.
        newOrder.forEach { id ->
            current.firstOrNull { it.gameId == id }?.let {
                it.order = arrangedFavourites.size
                // The pair holds the record's own id, not the game id, with its position.
                gameOrder.add(it.id to arrangedFavourites.size)
                arrangedFavourites.add(it)
            }
        }

        return FavouriteGamesReorderResult(
            favourites = arrangedFavourites,
            order = gameOrder
        )
    }

    private fun favouritesMapToList(
        favourites: Map<Platform, List<String>>,
        userId: String
    ): List<FavouriteGame> = favourites.flatMap { (k, v) ->
        List(v.size) {
            FavouriteGame(
                id = "",
                userId = userId,
                gameId = v[it],
                platform = k,
                order = it
            )
        }
    }
}
