/*
 * Pure helpers over a user's list data. They collect deduplicated game ids from wishlist, rating
 * and custom-list records, and edit the comma-separated list order string. An empty order string
 * falls back to the three default list ids. They also work out which custom lists must gain or
 * lose a game for a given selection, and which platforms to offer for a list type. No state is
 * kept between calls, but updatedLists writes new game-id CSV into the list objects it is given.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.PlatformUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

class UserListsHelper {
    /**
     * Default order string. addList and removeList use it whenever the stored order is empty.
     */
    fun defaultListOrder(): String {
        return "${UserListType.WISHLIST.listId()},${UserListType.BACKLOG.listId()},${UserListType.FAVOURITES.listId()}"
    }

    /**
     * Keeps first-seen order, and ALL matches every entry. For example, (g1,PC), (g2,PS), (g1,PS)
     * gives [g1,g2] for ALL and [g2,g1] for PS.
     */
    fun wishlistGameIds(wishlist: List<WantedGame>, platform: PlatformType): List<String> {
        val gameIds = mutableListOf<String>()
        wishlist.forEach { game ->
            if (game.platform == platform || platform == PlatformType.ALL) {
                if (gameIds.contains(game.gameId).not()) {
                    gameIds.add(game.gameId)
                }
            }
        }
        return gameIds
    }

    fun wishlistPlatform(wishlist: List<WantedGame>, gameId: String): PlatformType? {
        // Only the first matching entry counts, so a game wished on several platforms reports just
        // the earliest one. Returns null when the game is absent.
        return wishlist.filter { it.gameId == gameId }.firstOrNull()?.platform
    }

    /**
     * Deduplicates because a game can have one rating per rating type.
     */
    fun ratingsGamesIds(ratings: List<UserRating>): List<String> {
        val gameIds = mutableListOf<String>()
        ratings.forEach { rating ->
            if (gameIds.contains(rating.gameId).not()) {
                gameIds.add(rating.gameId)
            }
        }
        return gameIds
    }

    /**
     * Union of every list's game ids, in first-seen order.
     */
    fun cutomListsGameIds(lists: List<UserList>): List<String> {
        val gameIds = mutableListOf<String>()
        lists.forEach { customList ->
            customList.gameIds.forEach { gameId ->
                if (gameIds.contains(gameId).not()) {
                    gameIds.add(gameId)
                }
            }
        }
        return gameIds
    }

    fun addList(list: UserList, listOrder: String): String {
        // A list with an empty id leaves the order unchanged.
        if (list.id.isEmpty()) return listOrder
        val baseList = listOrder.ifEmpty {
            defaultListOrder()
        }
        // For example, an empty order plus list "x" gives the default three ids followed by ",x".
        return "$baseList,${list.id}"
    }

    /**
     * updatedLists holds only lists whose membership changed, while allLists holds every input
     * list in input order. For example, with A selected and the game only in B: A gains it, B
     * loses it, and both appear in both outputs. An unselected list C without the game appears
     * only in allLists.
     */
    fun updatedLists(lists: List<UserList>, selectedListIds: List<String>,
                     gameId: String): UpdatedListBundle {
        val data = mutableListOf<UserList>()
        val result = mutableListOf<UserList>()
        lists.forEach { list ->
            val isSelected = selectedListIds.contains(list.id)
            val containsGame = list.gameIds.contains(gameId)
            // A copy is edited and then written back as CSV into list.data.
            val newGames = list.gameIds.toMutableList()
            when {
                isSelected && containsGame.not() -> {
                    newGames.add(gameId)
                    list.data.gameIds = newGames.toCsv()
                    data.add(list)
                    result.add(list)
                }
                isSelected.not() && containsGame -> {
                    newGames.remove(gameId)
                    list.data.gameIds = newGames.toCsv()
                    data.add(list)
                    result.add(list)
                }
                else -> {
                    // nothing to change
                    result.add(list)
                }
            }
        }
        return UpdatedListBundle(updatedLists = data, allLists = result)
    }

    fun removeList(list: UserList, listOrder: String): String {
        if (list.id.isEmpty()) return listOrder
        val baseList = listOrder.ifEmpty {
            defaultListOrder()
        }
        // Removing from an empty order first expands the default, so dropping a default list
        // leaves the other two. remove drops only the first matching id.
        val lists = baseList.split(",").toMutableList()
        lists.remove(list.id)
        return lists.toCsv()
    }

    /**
     * Returns null for list types that need no platform. ALL leads the list only when allowAll is
     * set and the type is COMPLETED, FAVOURITES or COLLECTION; the game's own platforms follow.
     */
    fun platformsForGame(game: Game, list: UserListType, allowAll: Boolean): ArrayList<PlatformType>? {
        if (list.requiresPlatform().not()) return null
        val platforms = arrayListOf<PlatformType>()
        if (allowAll) {
            when (list) {
                UserListType.COMPLETED,
                UserListType.FAVOURITES,
                UserListType.COLLECTION -> platforms.add(PlatformType.ALL)
                else -> Unit
            }
        }
        val platformUtility = PlatformUtility()
        platforms.addAll(platformUtility.platformsForGame(game))
        return platforms
    }
}
