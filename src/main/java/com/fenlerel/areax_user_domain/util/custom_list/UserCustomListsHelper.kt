/*
 * Keeps custom lists in step with game membership and with an ordering string of comma-separated
 * list ids. When the stored order is empty, the order helpers fall back to the wishlist, backlog
 * and favourites ids. updatedLists edits the CustomList objects it is passed, and the platform
 * helpers build platform choices for a game per list type.
 */
package com.fenlerel.areax_user_domain.util.custom_list

import com.fenlerel.areax_user_domain.extensions.containsPlayStationPlatforms
import com.fenlerel.areax_user_domain.extensions.containsXboxPlatforms
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

object UserCustomListsHelper {
    /**
     * Collects every game id across the lists once each, in first-seen order; for example, [a,b]
     * and [b,c] give [a,b,c].
     */
    fun customListsGameIds(lists: List<CustomList>): MutableList<String> {
        val gameIds = mutableListOf<String>()
        lists.forEach { list ->
            list.gameIds.forEach { id ->
                if (!gameIds.contains(id)) {
                    gameIds.add(id)
                }
            }
        }
        return gameIds
    }

    fun defaultListOrder(): String {
        return "${UserListType.WISHLIST.listId()},${UserListType.BACKLOG.listId()},${UserListType.FAVOURITES.listId()}"
    }

    fun addList(list: CustomList, listOrder: String): String {
        var order = ""
        // A list with an empty id returns listOrder untouched, even when listOrder is itself
        // empty.
        if (list.id.isEmpty()) return listOrder

        if (listOrder.isEmpty()) {
            order = defaultListOrder()
        } else {
            order = listOrder
        }
        // The new id always goes last; with an empty listOrder and id x, the result is the three
        // default ids followed by ,x.
        order = "$order,${list.id}"

        return order
    }

    /**
     * Returns only the lists whose membership of gameId changes, and those same objects get new
     * gameIds. Example: A holds [g] and B holds [], selected is [B], gameId is g; A loses g, B
     * gains g, and both are returned.
     */
    fun updatedLists(
        lists: List<CustomList>,
        selectedListIds: List<String>,
        gameId: String
    ): List<CustomList> {
        val updatedLists = mutableListOf<CustomList>()

        // Iterate over each list to check if gameId is in selectedListIds
        lists.forEach { list ->
            val isInSelectedLists = selectedListIds.contains(list.id)
            val isInListGames = list.gameIds.contains(gameId)
            val gameIds = list.gameIds.toMutableList()

            when {
                // Add gameId if it isn't already in list.gameIds
                isInSelectedLists && !isInListGames -> {
                    gameIds.add(gameId)
                    list.gameIds = gameIds
                    updatedLists.add(list)
                }

                // Remove gameId if it is in list.gameIds but not in selectedListIds
                !isInSelectedLists && isInListGames -> {
                    gameIds.remove(gameId)
                    list.gameIds = gameIds
                    updatedLists.add(list)
                }
            }
        }

        return updatedLists
    }

    fun removeList(list: CustomList, listOrder: String): String {
        if (list.id.isEmpty()) return listOrder
        var order = ""

        if (listOrder.isEmpty()) {
            order = defaultListOrder()
        } else {
            order = listOrder
        }
        val orders = order.split(",").toMutableList()
        // Only the first matching entry is removed; an id not present leaves the order as it was.
        orders.remove(list.id)

        return orders.csv()
    }

    fun platformsForGame(
        game: Game,
        list: UserListType,
        allowAll: Boolean
    ): ArrayList<Platform>? {
        // Returns null for list types needing no platform; otherwise ALL comes first, only with
        // allowAll for collection, completed or favourites, then the game's own platforms.
        if (!list.requiresPlatform()) return null
        val platforms = arrayListOf<Platform>()
        if (allowAll) {
            if (list == UserListType.COLLECTION
                || list == UserListType.COMPLETED
                || list == UserListType.FAVOURITES
            ) {
                platforms.add(Platform.ALL)
            }
        }
        platforms.addAll(game.platforms)

        return platforms
    }

    /**
     * Starts from a copy of the game's platforms; favourites gets ALL at index 0, and X_SERIES_X
     * or PS5 is appended when related platforms are present but it is absent.
     */
    fun selectionPlatforms(game: Game, list: UserListType): List<Platform> {
        val platforms = game.platforms.toMutableList()
        if (list == UserListType.FAVOURITES && !platforms.contains(Platform.ALL)) {
            platforms.add(0, Platform.ALL)
        }

        if (platforms.containsXboxPlatforms() && !platforms.contains(Platform.X_SERIES_X)) {
            platforms.add(Platform.X_SERIES_X)
        }

        if (platforms.containsPlayStationPlatforms(false)
            && !platforms.contains(Platform.PS5)
        ) {
            platforms.add(Platform.PS5)
        }

        return platforms
    }
}
