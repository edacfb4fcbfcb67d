/*
 * Records which platforms a user picked for one game in each built-in list, plus a
 * game-of-the-year value and custom list ids. The two checks test this state by different rules:
 * isGameSelected counts any value that is set, while containsGame ignores a NONE wishlist and an
 * implausible year. unsavedGame copies the state into an UnsavedGame using platform values.
 * updatePlatformsForListType and addGameToList change the state.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class UserGameSelectionBundle(
        val game: Game
) {
    /**
     * Holds one platform, not a list; NONE is set but does not count as membership, and
     * unsavedGame also skips NONE and ALL.
     */
    var wishlistPlatform: PlatformType? = null
    var favouritePlatforms: List<PlatformType> = ArrayList()
    var collectionPlatforms: List<PlatformType> = ArrayList()
    var completedPlatforms: List<PlatformType> = ArrayList()
    var gameOfTheYear: Int? = null
    var customLists: MutableList<String> = ArrayList()
    var backlogPlatforms: List<PlatformType> = ArrayList()

    /**
     * Looser than containsGame: a NONE wishlist or a goty of 0 makes this true, while containsGame
     * returns false for both.
     */
    fun isGameSelected(): Boolean {
        return wishlistPlatform != null ||
                favouritePlatforms.isNotEmpty() ||
                collectionPlatforms.isNotEmpty() ||
                completedPlatforms.isNotEmpty() ||
                gameOfTheYear != null ||
                customLists.isNotEmpty() ||
                backlogPlatforms.isNotEmpty()
    }

    fun containsGame(): Boolean {
        if (doUserListsContainGame()) {
            return true
        }
        if (doesBacklogContainGame()) {
            return true
        }
        if (doCustomListsContainGame()) {
            return true
        }
        return false
    }

    fun doUserListsContainGame(): Boolean {
        wishlistPlatform?.let { platform ->
            if (PlatformType.NONE != platform) {
                return true
            }
        }
        if (favouritePlatforms.isNotEmpty()) {
            return true
        }
        if (collectionPlatforms.isNotEmpty()) {
            return true
        }
        if (completedPlatforms.isNotEmpty()) {
            return true
        }
        // Only a plausible year counts as a game-of-the-year entry
        gameOfTheYear?.let { gotyVal ->
            if (gotyVal > 1900 && gotyVal < 3000) {
                return true
            }
        }
        return false
    }

    fun doesBacklogContainGame(): Boolean {
        return backlogPlatforms.isNotEmpty()
    }

    fun doCustomListsContainGame(): Boolean {
        return customLists.isNotEmpty()
    }

    fun unsavedGame(): UnsavedGame {
        // The wishlist and goty start as null and the lists start empty, so a NONE or ALL wishlist
        // is stored as null.
        val game = UnsavedGame(null, ArrayList(), ArrayList(), ArrayList(), null, ArrayList(), ArrayList())
        wishlistPlatform?.let { platform ->
            if (PlatformType.NONE != platform && PlatformType.ALL != platform) {
                game.wishlist = platform.value
            }
        }
        game.favourites = favouritePlatforms.map { it.value }.toMutableList()
        game.collection = collectionPlatforms.map { it.value }.toMutableList()
        game.completed = completedPlatforms.map { it.value }.toMutableList()
        game.goty = gameOfTheYear
        game.lists = customLists
        game.backlog = backlogPlatforms.map { it.value }.toMutableList()
        return game
    }

    /**
     * The given list is stored by reference, so later changes to it by the caller show up in this
     * bundle. WISHLIST keeps only the first element, and an empty list clears it to null. Any
     * other type, such as CUSTOM, leaves the state unchanged.
     */
    fun updatePlatformsForListType(platforms: ArrayList<PlatformType>, listType: UserListType) {
        when (listType) {
            UserListType.WISHLIST -> wishlistPlatform = platforms.firstOrNull()
            UserListType.FAVOURITES -> favouritePlatforms = platforms
            UserListType.COLLECTION -> collectionPlatforms = platforms
            UserListType.COMPLETED -> completedPlatforms = platforms
            UserListType.BACKLOG -> backlogPlatforms = platforms
            else -> return
        }
    }

    /**
     * Adding the same id twice keeps a single entry.
     */
    fun addGameToList(listId: String) {
        if (!customLists.contains(listId)) {
            customLists.add(listId)
        }
    }

}
