/*
 * Converts a user's game lists between compact delimited strings and model objects, and merges
 * unsaved edits into lists already loaded. The wishlist string is "gameId:platform" pairs joined
 * by commas. Collection, favourite and completed strings are "platform:id,id" groups joined by
 * "|", and game-of-the-year strings are "year:gameId" groups joined by "|". Each parser has a
 * matching string builder, and the update methods take the current models plus an unsaved
 * selection and return a new list. Custom-list updates write into the passed UserList objects'
 * data and report which list ids changed in a ListMergeResult.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.ListMergeResult
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedGame
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedUserListsGames
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

/**
 * Holds no state, so its methods can be called in any order and from several places without setup.
 */
object UserListsSerializer {
    /**
     * A null string gives an empty list. An entry without exactly one colon, or whose platform
     * maps to NONE, is skipped, but the index still advances. For example, "a:1,bad,b:2" (both
     * platforms valid) gives a with order 0 and b with order 2.
     */
    fun wishlist(wishlistString: String?, userId: String): List<WantedGame> {
        val ret = mutableListOf<WantedGame>()
        wishlistString?.let { wishlist ->
            val items = wishlist.split(",")
            var i = 0
            if (items.count() > 0) {
                items.forEach { item ->
                    val game = item.split(":")
                    if (game.count() == 2) {
                        val id = game.first()
                        // A platform part that is not an integer throws NumberFormatException,
                        // which aborts the whole parse.
                        val platformId = game.last().toInt()
                        val platformType = PlatformType.platform(platformId)
                        if (platformType != PlatformType.NONE) {
                            ret.add(WantedGame(id, userId, platformType, i))
                        }
                    }
                    // The order is the item's position in the stored string
                    i++
                }
            }
        }
        return ret
    }

    fun wishlistString(wishlist: List<WantedGame>): String {
        var wishlistString = ""
        // sortedBy is stable, so entries with equal order keep their input order. An empty list
        // yields an empty string.
        val wishlistOrdered = wishlist.sortedBy { it.order }
        wishlistOrdered.forEach {
            if (wishlistString.count() > 0)
                wishlistString += ","
            wishlistString += "${it.gameId}:${it.platform.value}"
        }

        return wishlistString
    }

    /**
     * A NONE or ALL selection removes every entry for the game. Otherwise the first matching entry
     * gets the new platform, and a game not yet listed is appended with order equal to the list
     * size, e.g. order 3 after three entries.
     */
    fun updateWishlist(wishlist: MutableList<WantedGame>, unsavedGame: UnsavedGame, gameId: String, userId: String): MutableList<WantedGame> {
        val newWantPlatform = PlatformType.platform(unsavedGame.wishlist)

        if (newWantPlatform == PlatformType.NONE || newWantPlatform == PlatformType.ALL) {
            val filteredWishlist = mutableListOf<WantedGame>()
            wishlist.forEach { if (it.gameId != gameId) filteredWishlist.add(it) }
            return filteredWishlist
        } else {
            val newWishList = mutableListOf<WantedGame>()
            var updated = false
            wishlist.forEach {
                if (!updated && it.gameId == gameId) {
                    // This writes to the caller's WantedGame object, so the change is visible
                    // through the input list too.
                    it.platform = newWantPlatform
                    updated = true
                }
                newWishList.add(it)
            }
            if (!updated)
                newWishList.add(WantedGame(gameId, userId, newWantPlatform, newWishList.size))
            return newWishList
        }
    }

    //region Collection

    fun collection(
        collectionString: String?
    ): MutableMap<PlatformType, MutableList<String>> {
        // Maps each platform to its game ids. A later group for the same platform replaces an
        // earlier one. dropLastWhile removes trailing empty pieces, so "1:a,b," gives [a, b] and
        // "5:" splits to one item and is skipped. The platform is kept whatever
        // PlatformType.platform returns, with no NONE check as in wishlist.
        val map = mutableMapOf<PlatformType, MutableList<String>>()
        collectionString?.let { cString ->
            cString.split("\\|".toRegex()).dropLastWhile{it.isEmpty()}.forEach { collection ->
                val items = collection.split(":".toRegex()).dropLastWhile{it.isEmpty()}
                if (items.count() == 2) {
                    val platformId = items[0].toInt()
                    val gamesList = items[1]
                    val platformType = PlatformType.platform(platformId)
                    val games = gamesList.split(",".toRegex()).dropLastWhile{it.isEmpty()}.toMutableList()
                    // A group whose first id is empty, such as "1:,a", is not stored at all.
                    if (games[0].isNotEmpty()) {
                        map[platformType] = games
                    }
                }
            }
        }

        return map
    }

    fun collectionGames(
        collectionString: String?
    ): MutableMap<String, MutableList<PlatformType>> {
        // Inverts the format to game id to platforms. "1:a,b|2:a" gives a to the platforms for 1
        // and 2, and b to the platform for 1. mutableMapOf keeps first-seen order.
        val map = mutableMapOf<String, MutableList<PlatformType>>()
        collectionString?.let { cString ->
            cString.split("\\|".toRegex()).dropLastWhile{it.isEmpty()}.forEach { collection ->
                val items = collection.split(":".toRegex()).dropLastWhile{it.isEmpty()}
                if (items.count() == 2) {
                    val platformId = items[0].toInt()
                    val gamesList = items[1]
                    val platformType = PlatformType.platform(platformId)
                    val games = gamesList.split(",".toRegex()).dropLastWhile{it.isEmpty()}.toMutableList()
                    games.forEach { game ->
                        if (game.isNotEmpty()) {
                            map[game]?.let {
                                // Stops a game listed twice under one platform from getting that
                                // platform twice.
                                if (!it.contains(platformType))
                                    it.add(platformType)
                            } ?: run {
                                map[game] = mutableListOf(platformType)
                            }
                        }
                    }


                }
            }
        }

        return map
    }

    fun collectionList(collectionString: String?, userId: String): List<CollectedGame> {
        val collectedGames = this.collectionGames(collectionString)
        val list = mutableListOf<CollectedGame>()

        collectedGames.forEach { (gameId, platforms) ->
            platforms.forEach {
                // Creates one entry per game and platform pair. The remaining fields start as an
                // empty string and null.
                list.add(CollectedGame(gameId, userId, it, "", null))
            }
        }

        return list
    }

    fun collectionString(
        gamesCollection: Map<PlatformType, List<String>>
    ): String {
        var collectionString = ""
        // Iteration follows the map's own order. A platform with an empty id list is written as
        // "5:", which collection drops when reading it back.
        gamesCollection.forEach {
            val platformId = it.key
            if (collectionString.isNotEmpty())
                collectionString += "|"
            collectionString += platformId.value.toString()

            val list = it.value
            var listString = ""
            list.forEach { platformGameId ->
                if (listString.isNotEmpty())
                    listString += ","
                listString += platformGameId
            }

            collectionString += ":$listString"
        }

        return collectionString
    }

    /**
     * Only adds entries and never removes them. Platforms the game already has but that are not in
     * unsavedPlatforms are kept.
     */
    fun updateCollection(
        collection: List<CollectedGame>, unsavedPlatforms: List<PlatformType>,
        gameId: String, userId: String): MutableList<CollectedGame> {
        val updatedList = mutableListOf<CollectedGame>()

        updatedList.addAll(collection)

        // Taken from the original collection before anything is added, so the check only sees
        // platforms that existed on entry.
        val gamePlatforms = collection.filter { it.gameId == gameId }

        unsavedPlatforms.forEach { platformType ->
            if (gamePlatforms.none { it.platform == platformType }) {
                updatedList.add(CollectedGame(gameId, userId, platformType, "", null))
            }
        }

        return updatedList
    }

    //endregion

    //region Favourites

    fun favouritesList(favouritesString: String?, userId: String): List<FavouriteGame> {
        val collection = this.collection(favouritesString)
        val list = mutableListOf<FavouriteGame>()

        // Order is the game's position within its platform group and restarts at 0 for each
        // platform. "1:a,b|2:c" gives a 0 and b 1 on platform 1, and c 0 on platform 2.
        collection.forEach { (key, platforms) ->
            var i = 0
            platforms.forEach {
                list.add(FavouriteGame(it, userId, key,i))
                i++
            }
        }

        return list
    }

    /**
     * Unlike updateCollection, this replaces the game's platforms. Platforms no longer selected
     * are dropped, kept ones retain their existing order, and new ones go to the end of their
     * platform.
     */
    fun updateFavourites(
        collection: List<FavouriteGame>, unsavedPlatforms: List<PlatformType>, gameId: String, userId: String
    ): MutableList<FavouriteGame> {
        val updatedList = mutableListOf<FavouriteGame>()

        // Añadir todas, menos las de ese juego
        updatedList.addAll(collection.filter { it.gameId != gameId })

        // Añadir las que se han seleccionado y que ya existían en la colección
        unsavedPlatforms.forEach { platformType ->
            collection.firstOrNull { it.gameId == gameId && it.platform == platformType }?.let {
                updatedList.add(it)
            }
        }

        // Añadir las que se han creado y que no existían en la colección
        unsavedPlatforms.forEach { platformType ->
            // Buscar si ya está
            if (collection.none { it.gameId == gameId && it.platform == platformType }) {

                // Calcular el último valor de order
                val order = updatedList.count { it.platform == platformType }
                // The count includes entries re-added above, so with three favourites already on a
                // platform the new one gets order 3.
                updatedList.add(FavouriteGame(gameId, userId, platformType, order))
            }
        }

        return updatedList
    }

    //endregion

    //region Completed

    fun completedGamesList(collectionString: String?, userId: String): List<CompletedGame> {
        // Same flattening as collectionList. The extra field starts at 0L.
        val collection = this.collectionGames(collectionString)
        val list = mutableListOf<CompletedGame>()

        collection.forEach { (key, platforms) ->
            platforms.forEach {
                list.add(CompletedGame(key, userId, it, "", null, 0L))
            }
        }

        return list
    }

    /**
     * Add-only in the same way as updateCollection. Platforms not in the selection stay completed.
     */
    fun updateCompletedGames(
        collection: List<CompletedGame>, unsavedPlatforms: List<PlatformType>, gameId: String, userId: String
    ): MutableList<CompletedGame> {
        val updatedList = mutableListOf<CompletedGame>()

        updatedList.addAll(collection)

        val gamePlatforms = collection.filter { it.gameId == gameId }

        unsavedPlatforms.forEach { platformType ->
            // Buscar si ya está
            if (gamePlatforms.none { it.platform == platformType }) {
                updatedList.add(CompletedGame(gameId, userId, platformType, "", null, 0L))
            }
        }

        return updatedList
    }

    //endregion

    //region GameOfTheYear

    fun gamesOfTheYears(gameOfTheYearString: String?, userId: String): List<GameOfTheYear> {
        val returnList = mutableListOf<GameOfTheYear>()

        // Groups with more than one colon, a year of 1 or less, or an empty game id are skipped. A
        // non-numeric year throws NumberFormatException. A null string gives an empty list.
        gameOfTheYearString?.let { gotyString ->
            val group = gotyString.split("\\|".toRegex()).dropLastWhile{it.isEmpty()}
            group.forEach { gg ->
                val items = gg.split(":".toRegex()).dropLastWhile{it.isEmpty()}
                if (items.count() == 2) {
                    val year = items[0].toInt()
                    val gameId = items[1]

                    if (year > 1 && gameId.isNotEmpty()) {
                        returnList.add(GameOfTheYear(gameId, userId, year, false))
                    }
                }
            }
        }

        return returnList
    }

    fun gamesOfTheYearsString(gamesOfTheYears: List<GameOfTheYear>): String {
        var gotyString = ""
        // Written in list order without sorting, so the order of groups in the string follows the
        // input list.
        gamesOfTheYears.forEach {
            if (gotyString.isNotEmpty())
                gotyString += "|"

            gotyString += "${it.year}:${it.gameId}"
        }

        return gotyString
    }

    /**
     * Keeps at most one entry per year and per game. For example, with [(x, 2019), (y, 2020)],
     * setting game x to 2020 gives [(x, 2020)]. A null goty only clears the game's previous year.
     */
    fun updateGameOfTheYears(gamesOfTheYears: MutableList<GameOfTheYear>, unsavedGame: UnsavedGame, gameId: String, userId: String): MutableList<GameOfTheYear> {
        val year = unsavedGame.goty

        var newYears = gamesOfTheYears.filter { it.gameId != gameId }.toMutableList()

        if (year != null) {
            // Whatever game held that year before loses it, because only one game may hold a year.
            newYears = newYears.filter { it.year != year }.toMutableList()
            newYears.add(GameOfTheYear(gameId, userId, year, false))
        }

        return newYears
    }

    //endregion

    //region Lists

    fun updateLists(oldLists: List<UserList>, unsavedValues: UnsavedUserListsGames): ListMergeResult {

        // Folds updateCustomLists over every unsaved game, feeding each result into the next call
        // so later games see earlier edits. Changed ids are de-duplicated at the end.
        var updatedLists = oldLists
        val updatedListIds = mutableListOf<String>()

        unsavedValues.games.forEach { (id, listValues) ->
            val newListResult = this.updateCustomLists(updatedLists, listValues.lists, id)
            updatedListIds.addAll(newListResult.updatedListIds)
            updatedLists = newListResult.updatedLists
        }

        return ListMergeResult(updatedLists, updatedListIds.distinct())
    }

    // Actualiza las listas del juego
    fun updateCustomLists(lists: List<UserList>, selectedListIds: List<String>, gameId: String): ListMergeResult {
        // Every input list is returned in its original order, changed or not. Selected ids that
        // match no list are ignored, and lists already in the wanted state are left untouched and
        // not reported.
        val updatedLists = mutableListOf<UserList>()
        val updatedListIds = mutableListOf<String>()

        lists.forEach { list ->
            val gamePreviouslySelected = list.gameIds.contains(gameId)
            val gameNewlySelected = selectedListIds.contains(list.id)

            if (gamePreviouslySelected && !gameNewlySelected) {

                // La lista tenia el juego pero ahora no lo contiene
                list.data.gameIds = list.gameIds.filter { it != gameId }.toCsv()
                updatedListIds.add(list.id)

            } else if (!gamePreviouslySelected && gameNewlySelected) {

                // La lista NO tenia el juego pero ahora lo selecciona
                val gameIds = list.gameIds.toMutableList()
                gameIds.add(gameId)
                list.data.gameIds = gameIds.toCsv()
                updatedListIds.add(list.id)

            }

            updatedLists.add(list)
        }

        return ListMergeResult(updatedLists, updatedListIds.distinct())
    }

    /**
     * Applies removeGameFromLists once per id, chaining the lists through, then de-duplicates ids
     * since one list can lose several games.
     */
    fun deleteGameIds(gameIds: List<String>, lists: List<UserList>): ListMergeResult {
        var updatedLists = lists
        val updatedListIds = mutableListOf<String>()

        gameIds.forEach {
            val listResult = this.removeGameFromLists(it, updatedLists)
            updatedListIds.addAll(listResult.updatedListIds)
            updatedLists = listResult.updatedLists
        }

        return ListMergeResult(updatedLists, updatedListIds.distinct())
    }

    fun removeGameFromLists(gameId: String, lists: List<UserList>): ListMergeResult {
        val updatedLists = mutableListOf<UserList>()
        val updatedListIds = mutableListOf<String>()

        // Removes every occurrence of the id from a list. Only lists that contained it are
        // reported, and each list is added once per call.
        lists.forEach {
            if (it.gameIds.contains(gameId)) {
                val gameIds = it.gameIds.filter { id -> id != gameId }
                it.data.gameIds = gameIds.toCsv()
                updatedListIds.add(it.id)
            }

            updatedLists.add(it)
        }
        return ListMergeResult(updatedLists, updatedListIds)
    }

    //endregion
}
