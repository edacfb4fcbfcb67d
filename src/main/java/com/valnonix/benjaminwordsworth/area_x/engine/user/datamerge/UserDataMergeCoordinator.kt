/*
 * Reconciles a user's fetched lists with list edits that were cached locally and not yet saved,
 * and records such edits as JSON files through LocalFileCoordinator. The cache* methods read the
 * current added/deleted pair for one list type, fold the new values into it and write both files
 * back. The mergeUnsaved* methods later read the same files and combine them with freshly fetched
 * lists, passing the merged list plus leftover additions and deletions to a callback. Writers and
 * readers of a list type find each other only through listFilename or the three
 * UnsavedValuesConfig entries. Most work is launched in GlobalScope on Dispatchers.IO, so results
 * arrive only through callbacks, on a background thread.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsSerializer
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserGameSelectionBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedDeletedGames
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedRatings
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedUserListsGames
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each instance creates its own LocalFileCoordinator, but every instance uses the same fixed
 * filenames, so edits cached through one instance are seen by merges run on another.
 */
class UserDataMergeCoordinator : UserDataMergeService {

    /**
     * Every read, write and delete of the unsaved-edit files in this class goes through this
     * object.
     */
    private val cache = LocalFileCoordinator()

    /**
     * Names the whole-user file of cached additions and its companion file of deleted game ids;
     * mergeUnsavedData(User) and clear(USER) both use these two names.
     */
    private val userConfig = UnsavedValuesConfig(
        "unsaveduser",
        "unsaveduserdeleted",
        "ListsDeleteGameIdsKey",
        UserMergeType.USER
    )

    /**
     * The backlog pair is only ever deleted, by clear(BACKLOG); the backlog merge below reads
     * nothing.
     */
    private val backlogConfig = UnsavedValuesConfig(
        "unsavedbacklog",
        "unsavedbacklogdeleted",
        "ListsDeleteGameIdsKey",
        UserMergeType.BACKLOG
    )

    /**
     * Used by the custom-lists merge and by clear(LISTS) for the lists addition file and its
     * deleted-ids file.
     */
    private val listsConfig = UnsavedValuesConfig(
        "unsavedlists",
        "unsavedlistsdeleted",
        "ListsDeleteGameIdsKey",
        UserMergeType.LISTS
    )

    /**
     * Exposed to the module in the order user, backlog, lists.
     */
    internal val configs = listOf(userConfig, backlogConfig, listsConfig)

    /**
     * Shared by the ratings load and save helpers and by listFilename for TOP_RATED, so all three
     * always resolve to the same file.
     */
    private val ratingsFilename = "unsaveduserratings"

    /**
     * Mutates the passed User in place, since mergeUnsavedValues and deleteGameIdsFromUser assign
     * its fields and return the same object. The Boolean passed to the handler is true when either
     * cache file contributed anything; the caller can use it to decide whether to clear the files
     * afterwards.
     */
    fun mergeUnsavedData(user: User, handler: (Pair<Boolean, User>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {

            var result = user
            var wantsToClear = false

            // Null covers both a missing file and one that fails to parse; neither case touches
            // the file. A file that parses but is empty is deleted so it is not read again on the
            // next merge.
            val unsaved: UnsavedUserListsGames? = loadUnsavedValues(userConfig.filename)
            if (unsaved != null) {
                if (!unsaved.isEmpty()) {
                    wantsToClear = true
                    result = mergeUnsavedValues(unsaved, result)
                } else {
                    deleteFilename(userConfig.filename)
                }
            }

            // Additions are applied before deletions, so a game id found in both files ends up
            // removed from the user.
            val deletedIds: List<String> = loadUnsavedDeletedGames(userConfig)
            if (deletedIds.isNotEmpty()) {
                wantsToClear = true
                result = deleteGameIdsFromUser(deletedIds, result)
            } else {
                // loadUnsavedDeletedGames returns an empty list on a parse failure too, so an
                // unreadable deleted-ids file is also deleted here.
                deleteFilename(userConfig.deletedFilename)
            }

            // Called on the IO dispatcher thread, not on the caller's thread.
            handler(Pair(wantsToClear, result))
        }
    }

    /**
     * Same two-step merge as the User overload, for custom lists. The returned id list is distinct
     * because one list can be changed by both steps; for example, ids ["a"] from updateLists and
     * ["a","b"] from deleteGameIds give ["a","b"].
     */
    override fun mergeUnsavedData(lists: List<UserList>, handler: (ListMergeResult) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {

            var result = lists

            val unsaved: UnsavedUserListsGames? = loadUnsavedValues(listsConfig.filename)
            val listIds = mutableListOf<String>()
            if (unsaved != null) {
                if (!unsaved.isEmpty()) {
                    val mergeResults = UserListsSerializer.updateLists(result, unsaved)
                    result = mergeResults.updatedLists
                    listIds.addAll(mergeResults.updatedListIds)
                } else {
                    deleteFilename(listsConfig.filename)
                }
            }

            val deletedIds: List<String> = loadUnsavedDeletedGames(listsConfig)
            if (deletedIds.isNotEmpty()) {
                val mergeResults = UserListsSerializer.deleteGameIds(deletedIds, result)
                result = mergeResults.updatedLists
                listIds.addAll(mergeResults.updatedListIds)
            } else {
                deleteFilename(listsConfig.deletedFilename)
            }

            handler(ListMergeResult(result, listIds.distinct()))
        }
    }

    /**
     * Unlike the other merges this calls the handler synchronously on the caller's thread, with
     * empty added and deleted lists.
     */
    override fun mergeUnsavedData(
        backlog: List<BacklogGame>,
        handler: (List<BacklogGame>, List<BacklogGame>, List<BacklogGame>) -> Unit
    ) {
        // Backlog has no unsaved cache to merge; the list is passed through unchanged.
        handler(backlog, emptyList(), emptyList())
    }

    /**
     * Hands the ratings, user id and handler on to mergeUnsavedRatingsJob inside an IO coroutine.
     */
    override fun mergeUnsavedRatings(ratings: List<UserRating>, userId: String, handler: (RatingsMergeResult) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            this@UserDataMergeCoordinator.mergeUnsavedRatingsJob(ratings, userId, handler)
        }
    }

    /**
     * Three passes over (gameId, platform) pairs. Pass one keeps fetched entries that are not
     * cached as deleted. Pass two appends cached additions not already present and reports them as
     * added. Pass three groups cached deletions by gameId. Example: fetched [(g1,PS)], cached
     * added [(g2,PC)], cached deleted [(g1,PS)] gives result [(g2,PC)], added [(g2,PC)], deletions
     * [(g1,[PS])].
     */
    override fun mergeUnsavedCollection(
        collection: List<CollectedGame>,
        userId: String,
        completion: (List<CollectedGame>, List<CollectedGame>, List<Pair<String, List<PlatformType>>>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedCollection()
            val result = mutableListOf<CollectedGame>()
            val addedGames = mutableListOf<CollectedGame>()
            val deletedGames = mutableMapOf<String, MutableList<PlatformType>>()

            // The match key is the gameId and platform together, so the same game on another
            // platform counts as a separate entry.
            collection.forEach { game ->
                val existing: CollectedGame? = originalValues.second.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (existing == null) {
                    result.add(game)
                }
            }

            // quickly add all before to be used as search
            originalValues.first.forEach { value ->
                val existing: CollectedGame? = result.firstOrNull {
                    it.gameId == value.gameId && it.platform == value.platform
                }
                if (existing == null) {
                    result.add(value)
                    addedGames.add(value)
                }
            }

            // Pass one already dropped the fetched pairs that are cached as deleted. A deleted
            // pair can therefore only be found in result if pass two re-added it from the cached
            // additions, and in that case the deletion is not reported.
            originalValues.second.forEach { deleted ->
                val existing: CollectedGame? = result.firstOrNull {
                    it.gameId == deleted.gameId && it.platform == deleted.platform
                }
                if (existing == null) {
                    // The contains check keeps a platform from being listed twice when the deleted
                    // file holds the same pair more than once.
                    val platforms = deletedGames.getOrPut(deleted.gameId) { mutableListOf() }
                    if (!platforms.contains(deleted.platform)) {
                        platforms.add(deleted.platform)
                    }
                    deletedGames[deleted.gameId] = platforms
                }
            }

            // mutableMapOf keeps insertion order, so the pairs follow the order in which deleted
            // game ids were first met.
            completion(result, addedGames, deletedGames.map { it.key to it.value })
        }
    }

    /**
     * Works per platform so that order values stay meaningful within each platform. Surviving
     * fetched favourites are sorted by order, and each cached addition is appended with order
     * equal to its platform's current count. Example: a PS group holding orders 0 and 1 gives a
     * new PS favourite order 2. The second callback argument holds only these newly built
     * favourites.
     */
    override fun mergeUnsavedFavourites(
        favouriteGames: List<FavouriteGame>,
        userId: String,
        completion: (List<FavouriteGame>, List<FavouriteGame>, Map<String, List<PlatformType>>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedFavouriteGames()
            val temporaryResults = mutableMapOf<PlatformType, MutableList<FavouriteGame>>()
            val result = mutableListOf<FavouriteGame>()
            val addedGames = mutableListOf<FavouriteGame>()
            val deletedGames = mutableMapOf<String, MutableList<PlatformType>>()

            favouriteGames.forEach { game ->
                val existing: FavouriteGame? = originalValues.second.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (existing == null) {
                    // A fetched favourite is dropped when the same gameId and platform is cached
                    // as deleted; the rest are bucketed by platform.
                    val games = temporaryResults[game.platform] ?: mutableListOf()
                    games.add(game)
                    temporaryResults[game.platform] = games
                }
            }

            // Sorting by ascending order has to happen before additions are appended, so that
            // inserts.size is the next free position after the existing favourites.
            temporaryResults.forEach { (platform, platformGames) ->
                val searches = platformGames.sortedWith(Comparator { first, second -> first.order.compareTo(second.order) })
                temporaryResults[platform] = searches.toMutableList()
            }

            originalValues.first.forEach { value ->
                val inserts = temporaryResults[value.platform] ?: mutableListOf()
                val existing: FavouriteGame? = inserts.firstOrNull {
                    it.gameId == value.gameId && it.platform == value.platform
                }
                if (existing == null) {
                    // The new entry is rebuilt with the userId argument rather than copied from
                    // the cache, and the cached order value is ignored.
                    val newGame = FavouriteGame(
                        gameId = value.gameId,
                        userId = userId,
                        platform = value.platform,
                        order = inserts.size
                    )
                    inserts.add(newGame)
                    temporaryResults[value.platform] = inserts
                    result.add(newGame)
                }
            }

            // Flattened once so the deletion pass can search every platform's entries.
            val addFavourites = mutableListOf<FavouriteGame>()
            temporaryResults.forEach { (_, games) ->
                addFavourites.addAll(games)
            }

            // As in the collection merge, a cached deletion is reported only when no kept or added
            // favourite has the same gameId and platform.
            originalValues.second.forEach { deleted ->
                val existing: FavouriteGame? = addFavourites.firstOrNull {
                    it.gameId == deleted.gameId && it.platform == deleted.platform
                }
                if (existing == null) {
                    val platforms = deletedGames.getOrPut(deleted.gameId) { mutableListOf() }
                    if (!platforms.contains(deleted.platform)) {
                        platforms.add(deleted.platform)
                        deletedGames[deleted.gameId] = platforms
                    }
                }
            }

            val addTempResults = mutableListOf<FavouriteGame>()
            temporaryResults.forEach {
                addTempResults.addAll(it.value)
            }

            // With no pending deletions the first callback argument is the flattened, per-platform
            // sorted lists; otherwise it comes from UserFavouritesHelper.removeGame, which
            // receives the per-platform gameId lists.
            var deletions = addTempResults
            if (deletedGames.keys.isNotEmpty()) {
                deletedGames.forEach { (gameId, platforms) ->
                    val userIdCopy = userId
                    platforms.forEach { platform ->
                        deletions = UserFavouritesHelper.removeGame(
                            gameId = gameId,
                            platform = platform,
                            favourites = temporaryResults.mapValues { it.value.map { game -> game.gameId } }.toMutableMap(),
                            userId = userIdCopy,
                        ).toMutableList()
                    }
                }
            }

            completion(deletions, result, deletedGames)
        }
    }

    /**
     * Same three-pass merge as mergeUnsavedCollection, applied to completed games, with identical
     * matching on gameId and platform and the same grouping of deletions by gameId.
     */
    override fun mergeUnsavedCompletedGames(
        collection: List<CompletedGame>,
        userId: String,
        completion: (List<CompletedGame>, List<CompletedGame>, List<Pair<String, List<PlatformType>>>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedCompletedGames()
            val result = mutableListOf<CompletedGame>()
            val addedGames = mutableListOf<CompletedGame>()
            val deletedGames = mutableMapOf<String, MutableList<PlatformType>>()

            collection.forEach { game ->
                val existing: CompletedGame? = originalValues.second.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (existing == null) {
                    result.add(game)
                }
            }

            // quickly add all before to be used as search
            originalValues.first.forEach { value ->
                val existing: CompletedGame? = result.firstOrNull {
                    it.gameId == value.gameId && it.platform == value.platform
                }
                if (existing == null) {
                    result.add(value)
                    addedGames.add(value)
                }
            }

            originalValues.second.forEach { deleted ->
                val existing: CompletedGame? = result.firstOrNull {
                    it.gameId == deleted.gameId && it.platform == deleted.platform
                }
                if (existing == null) {
                    val platforms = deletedGames.getOrPut(deleted.gameId) { mutableListOf() }
                    if (!platforms.contains(deleted.platform)) {
                        platforms.add(deleted.platform)
                    }
                    deletedGames[deleted.gameId] = platforms
                }
            }

            completion(result, addedGames, deletedGames.map { it.key to it.value })
        }
    }

    /**
     * Wishlist entries are matched on gameId alone. A cached addition for the same game on a
     * different platform replaces the fetched entry and takes over its order. Other fetched
     * entries are kept unless their gameId is cached as deleted. Remaining cached additions are
     * appended, and cached deletions absent from the result are reported.
     */
    override fun mergeUnsavedWishlist(
        wishlist: List<WantedGame>,
        userId: String,
        completion: (List<WantedGame>, List<WantedGame>, List<WantedGame>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedWantedGames()
            // Only the ids are used for the first-pass check, so a deletion cached for any
            // platform drops the fetched game.
            val deletedIds = originalValues.second.map { it.gameId }
            var result = mutableListOf<WantedGame>()
            val updatedResults = mutableListOf<WantedGame>()
            val deletedGames = mutableListOf<WantedGame>()
            wishlist.forEach { game ->
                val alteredGame = originalValues.first.firstOrNull {
                    it.gameId == game.gameId && it.platform != game.platform
                }
                if (alteredGame != null) {
                    // Mutates the cached object in place, so the instance reported in
                    // updatedResults carries the fetched position.
                    alteredGame.order = game.order
                    result.add(alteredGame)
                    updatedResults.add(alteredGame)
                } else if (!deletedIds.contains(game.gameId)) {
                    result.add(game)
                }
            }

            originalValues.first.forEach { value ->
                val existing: WantedGame? = result.firstOrNull {
                    it.gameId == value.gameId
                }
                if (existing == null) {
                    // The position is the count at the time of appending; for example, with three
                    // games already in result the appended game gets order 3.
                    value.order = result.size
                    result.add(value)
                    updatedResults.add(value)
                }
            }

            originalValues.second.forEach { value ->
                val existing: WantedGame? = result.firstOrNull {
                    it.gameId == value.gameId
                }
                if (existing == null) {
                    deletedGames.add(value)
                }
            }

            if (deletedGames.isNotEmpty()) {
                val deletedGameIds = deletedGames.map { it.gameId }
                result = UserWishlistHelper.removeGames(
                    deletedGameIds,
                    result,
                ).toMutableList()
            }

            completion(result, updatedResults, deletedGames)
        }
    }

    /**
     * A fetched entry is dropped when a cached addition has the same gameId but a different year
     * or runnerUp flag, or when an identical entry (gameId, year, runnerUp) is cached as deleted.
     * Example: fetched (g1, 2020, false) with cached addition (g1, 2021, false) gives result [(g1,
     * 2021)] and added [(g1, 2021)].
     */
    override fun mergeUnsavedGameOfTheYears(
        gotys: List<GameOfTheYear>,
        userId: String,
        completion: (List<GameOfTheYear>, List<GameOfTheYear>, List<GameOfTheYear>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val unsavedValues = loadUnsavedGotyGames()
            val result = mutableListOf<GameOfTheYear>()
            val addedGames = mutableListOf<GameOfTheYear>()
            val deletedGames = mutableListOf<GameOfTheYear>()

            gotys.forEach { year ->
                val existing: GameOfTheYear? = unsavedValues.first.firstOrNull {
                    it.gameId == year.gameId && (it.year != year.year || it.runnerUp != year.runnerUp)
                }
                if (existing == null) {
                    val deleted: GameOfTheYear? = unsavedValues.second.firstOrNull {
                        it.gameId == year.gameId && it.year == year.year && it.runnerUp == year.runnerUp
                    }
                    if (deleted == null) {
                        result.add(year)
                    }
                }
            }

            // quickly add all before to be used as search
            unsavedValues.first.forEach { value ->
                val existing: GameOfTheYear? = result.firstOrNull {
                    it.gameId == value.gameId
                }
                if (existing == null) {
                    result.add(value)
                    addedGames.add(value)
                }
            }

            // Checked by gameId only, so a game still present in result for any year cancels the
            // deletion report.
            unsavedValues.second.forEach { value ->
                val deleted: GameOfTheYear? = result.firstOrNull {
                    it.gameId == value.gameId
                }
                if (deleted == null) {
                    deletedGames.add(value)
                }
            }

            completion(result, addedGames, deletedGames)
        }
    }

    /**
     * Hands the bundle on to cacheUserGameSelectionBundleJob inside an IO coroutine.
     */
    fun cacheUserGameSelectionBundle(bundle: UserGameSelectionBundle) {
        GlobalScope.launch(Dispatchers.IO) {
            this@UserDataMergeCoordinator.cacheUserGameSelectionBundleJob(bundle)
        }
    }

    /**
     * Merges the given ratings with the cached ones and rewrites the ratings file. A cached rating
     * is kept only when no given rating shares its rating value and type, and when its id is not
     * in the deleted ids. Deleted ids from the cache and from the argument are concatenated
     * without removing duplicates.
     */
    fun cacheUserRatings(ratings: List<UserRating>, deletedRatingIds: List<String>, userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val unsavedRatings: UnsavedRatings = loadUnsavedRatings()
            val unsavedCacheRatings = unsavedRatings.ratings ?: emptyList()
            val deletedIds = unsavedRatings.deletedIds?.toMutableList() ?: mutableListOf()
            deletedIds.addAll(deletedRatingIds)

            val ratingEntities = ratings.toMutableList()

            unsavedCacheRatings.forEach { ur ->
                val cachedRating = ratingEntities.firstOrNull { it.rating == ur.rating && it.ratingType == ur.gameRatingType }
                if (cachedRating == null && !deletedIds.contains(ur.id)) {
                    ratingEntities.add(ur.toRating(userId))
                }
            }

            // Every entry, including the given ratings, is converted with toRating() before it is
            // written, so the file holds one uniform type.
            val updatedUnsavedCache = UnsavedRatings(
                ratings = ratingEntities.map { it.toRating() },
                deletedIds = deletedIds,
            )
            saveUnsavedRatings(updatedUnsavedCache)
        }
    }

    /**
     * Deletes both files named by the matching config on the caller's thread; any other type does
     * nothing.
     */
    fun clear(type: UserMergeType) {
        when (type) {
            UserMergeType.USER -> {
                deleteFilename(userConfig.filename)
                deleteFilename(userConfig.deletedFilename)
            }
            UserMergeType.LISTS -> {
                deleteFilename(listsConfig.filename)
                deleteFilename(listsConfig.deletedFilename)
            }
            UserMergeType.BACKLOG -> {
                deleteFilename(backlogConfig.filename)
                deleteFilename(backlogConfig.deletedFilename)
            }
            else -> {}
        }
    }

    /**
     * Load, modify and save on the caller's thread, with no lock. Only the ratings are cleared and
     * the deleted ids are kept. Because loadUnsavedRatings never returns null, this writes the
     * file even when none existed.
     */
    override fun clearUnsavedRatings() {
        val current = loadUnsavedRatings()
        current.ratings = null
        saveUnsavedRatings(current)
    }

    /**
     * Counterpart of clearUnsavedRatings: it keeps the ratings and clears only the deleted ids,
     * again with a synchronous load and save.
     */
    override fun clearUnsavedDeletedRatings() {
        val current = loadUnsavedRatings()
        current.deletedIds = null
        saveUnsavedRatings(current)
    }

    /**
     * Hands the type and the two flags on to clearUnsavedDataJob inside an IO coroutine.
     */
    override fun clearUnsavedData(type: UserListType, unsaved: Boolean, deleted: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            this@UserDataMergeCoordinator.clearUnsavedDataJob(type, unsaved, deleted)
        }
    }

    /**
     * The given games end up in the non-deleted wishlist file, replacing any cached entry with the
     * same gameId, and their ids are removed from the deleted file. Example: cached added [g1],
     * cached deleted [g2], values [g2] gives files [g1, g2] and []. Empty input returns before any
     * coroutine starts.
     */
    fun cacheUnsavedWishlistValues(values: List<WantedGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // The lock on the class object serialises this read-modify-write with the
            // deleted-wishlist counterpart across all instances in the process. The other list
            // types take no lock.
            synchronized(UserDataMergeCoordinator::class.java) {
                val originalValues = loadUnsavedWantedGames()
                val gameIds = values.map { it.gameId }
                val deleted = originalValues.first.filter { !gameIds.contains(it.gameId) }.toMutableList()
                deleted.addAll(values)

                val added = originalValues.second.filter { !gameIds.contains(it.gameId) }
                try {
                    var data = JsonParser.gson.toJson(deleted)
                    cache.write(data, listFilename(UserListType.WISHLIST, false))
                    data = JsonParser.gson.toJson(added)
                    cache.write(data, listFilename(UserListType.WISHLIST, true))
                } catch (e: Exception) {
                    // A failure stops the coroutine quietly; if the first write succeeded, that
                    // file stays updated.
                    return@launch
                }
            }
        }
    }

    /**
     * Mirror of cacheUnsavedWishlistValues: the given games are written to the deleted wishlist
     * file and their ids are removed from the added file, under the same class-level lock.
     */
    fun cachedUnsavedDeletedWishlistValues(values: List<WantedGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(UserDataMergeCoordinator::class.java) {
                val originalValues = loadUnsavedWantedGames()
                val gameIds = values.map { it.gameId }
                val deleted = originalValues.second.filter { !gameIds.contains(it.gameId) }.toMutableList()
                deleted.addAll(values)

                val added = originalValues.first.filter { !gameIds.contains(it.gameId) }
                try {
                    var data = JsonParser.gson.toJson(deleted)
                    cache.write(data, listFilename(UserListType.WISHLIST, true))
                    data = JsonParser.gson.toJson(added)
                    cache.write(data, listFilename(UserListType.WISHLIST, false))
                } catch (e: Exception) {
                    return@launch
                }
            }
        }
    }

    /**
     * Appends the given games to the cached additions unless the same gameId and platform is
     * already there, then drops cached deletions for any pair now added, so a re-add cancels a
     * pending delete. Example: added [(g1,PS)], deleted [(g2,PC)], values [(g2,PC)] gives added
     * [(g1,PS),(g2,PC)] and deleted [].
     */
    fun cacheUnsavedCollectionValues(values: List<CollectedGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedCollection()

            val added = originalValues.first.toMutableList()

            values.forEach { game ->
                val existing = added.firstOrNull { it.gameId == game.gameId && it.platform == game.platform }
                if (existing == null) {
                    added.add(game)
                }
            }

            val deleted = mutableListOf<CollectedGame>()

            originalValues.second.forEach { game ->
                val add = added.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (add == null) {
                    deleted.add(game)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.COLLECTION, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.COLLECTION, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Mirror of cacheUnsavedCollectionValues: new pairs join the cached deletions and are removed
     * from the cached additions, so a delete cancels a pending add.
     */
    fun cacheUnsavedDeletedCollectionValues(values: List<CollectedGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedCollection()
            val deleted = originalValues.second.toMutableList()

            values.forEach { game ->
                val existing = deleted.firstOrNull { it.gameId == game.gameId && it.platform == game.platform }
                if (existing == null) {
                    deleted.add(game)
                }
            }

            val added = mutableListOf<CollectedGame>()

            originalValues.first.forEach { game ->
                val add = deleted.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (add == null) {
                    added.add(game)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.COLLECTION, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.COLLECTION, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Same add-then-cancel logic as cacheUnsavedCollectionValues, written to the completed files.
     */
    fun cacheUnsavedCompletedValues(values: List<CompletedGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedCompletedGames()

            val added = originalValues.first.toMutableList()

            values.forEach { game ->
                val existing = added.firstOrNull { it.gameId == game.gameId && it.platform == game.platform }
                if (existing == null) {
                    added.add(game)
                }
            }

            val deleted = mutableListOf<CompletedGame>()

            originalValues.second.forEach { game ->
                val add = added.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (add == null) {
                    deleted.add(game)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.COMPLETED, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.COMPLETED, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Same delete-then-cancel logic as cacheUnsavedDeletedCollectionValues, written to the
     * completed files.
     */
    fun cacheUnsavedDeletedCompletedValues(values: List<CompletedGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedCompletedGames()
            val deleted = originalValues.second.toMutableList()

            values.forEach { game ->
                val existing = deleted.firstOrNull { it.gameId == game.gameId && it.platform == game.platform }
                if (existing == null) {
                    deleted.add(game)
                }
            }

            val added = mutableListOf<CompletedGame>()

            originalValues.first.forEach { game ->
                val add = deleted.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (add == null) {
                    added.add(game)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.COMPLETED, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.COMPLETED, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Same add-then-cancel logic for favourites; each given entry is stored with whatever order it
     * carries, which mergeUnsavedFavourites later replaces.
     */
    fun cacheUnsavedFavouriteValues(values: List<FavouriteGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedFavouriteGames()

            val added = originalValues.first.toMutableList()

            values.forEach { game ->
                val existing = added.firstOrNull { it.gameId == game.gameId && it.platform == game.platform }
                if (existing == null) {
                    added.add(game)
                }
            }

            val deleted = mutableListOf<FavouriteGame>()

            originalValues.second.forEach { game ->
                val add = added.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (add == null) {
                    deleted.add(game)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.FAVOURITES, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.FAVOURITES, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Same delete-then-cancel logic for favourites; matching stays on gameId and platform.
     */
    fun cacheUnsavedDeletedFavouriteValues(values: List<FavouriteGame>) {
        if (values.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedFavouriteGames()
            val deleted = originalValues.second.toMutableList()

            values.forEach { game ->
                val existing = deleted.firstOrNull { it.gameId == game.gameId && it.platform == game.platform }
                if (existing == null) {
                    deleted.add(game)
                }
            }

            val added = mutableListOf<FavouriteGame>()

            originalValues.first.forEach { game ->
                val add = deleted.firstOrNull {
                    it.gameId == game.gameId && it.platform == game.platform
                }
                if (add == null) {
                    added.add(game)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.FAVOURITES, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.FAVOURITES, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Keeps cached additions that match no given value on gameId, year and runnerUp, then appends
     * every given value, so repeated calls do not stack identical entries. Cached deletions
     * matching a given value are dropped. With no empty-input check, an empty list rewrites both
     * files unchanged.
     */
    fun cacheUnsavedGotyValues(values: List<GameOfTheYear>) {
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedGotyGames()
            val added = mutableListOf<GameOfTheYear>()

            originalValues.first.forEach { p ->
                val existing = values.firstOrNull { it.gameId == p.gameId && it.year == p.year && it.runnerUp == p.runnerUp }
                if (existing == null) {
                    added.add(p)
                }
            }

            added.addAll(values)
            val deleted = mutableListOf<GameOfTheYear>()

            originalValues.second.forEach { p ->
                val existing = values.firstOrNull { it.gameId == p.gameId && it.year == p.year && it.runnerUp == p.runnerUp }
                if (existing == null) {
                    deleted.add(p)
                }
            }

            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.GOTY, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.GOTY, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Removes every cached entry for the gameId from both lists, for any year, and then records
     * this one as deleted. The deleted file therefore holds at most one entry per gameId written
     * this way.
     */
    fun cacheDeletedGotyValue(value: GameOfTheYear) {
        GlobalScope.launch(Dispatchers.IO) {
            val originalValues = loadUnsavedGotyGames()

            val added = originalValues.first.filter { it.gameId != value.gameId }
            val deleted = originalValues.second.filter { it.gameId != value.gameId }.toMutableList()
            deleted.add(value)
            try {
                var data = JsonParser.gson.toJson(added)
                cache.write(data, listFilename(UserListType.GOTY, false))
                data = JsonParser.gson.toJson(deleted)
                cache.write(data, listFilename(UserListType.GOTY, true))
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Returns null for a missing file or any parse failure; callers treat null as nothing to merge
     * and leave the file in place.
     */
    internal fun loadUnsavedValues(filename: String): UnsavedUserListsGames? {
        val data = cache.readFromFile(filename) ?: return null
        return try {
            JsonParser.gson.fromJson<UnsavedUserListsGames>(data, UnsavedUserListsGames::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Never returns null: a missing file, a parse failure or a JSON null all give empty ratings
     * and empty deleted ids.
     */
    internal fun loadUnsavedRatings(): UnsavedRatings {
        val data = cache.readFromFile(ratingsFilename) ?: return UnsavedRatings(emptyList(), emptyList())
        return try {
            val unsavedValues: UnsavedRatings? =
                JsonParser.gson.fromJson<UnsavedRatings>(data, UnsavedRatings::class.java)
            return unsavedValues ?: UnsavedRatings(emptyList(), emptyList())
        } catch (e: Exception) {
            return UnsavedRatings(emptyList(), emptyList())
        }
    }

    /**
     * The ids are stored as one comma-separated string. Empty pieces are filtered out, so "a,,b"
     * gives [a, b] and an empty string gives no ids. Any parse error also gives an empty list.
     */
    private fun loadUnsavedDeletedGames(config: UnsavedValuesConfig): List<String> {
        val data = cache.readFromFile(config.deletedFilename) ?: return listOf()
        return try {
            val jsonData: UnsavedDeletedGames =
                JsonParser.gson.fromJson<UnsavedDeletedGames>(data, UnsavedDeletedGames::class.java)
            jsonData.gameIdsCsv.split(",").filter { it.isNotEmpty() }
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * The write is not wrapped in try, so any exception from the cache reaches the caller.
     */
    internal fun storeUnsavedValues(values: UnsavedUserListsGames, filename: String) {
        val data = JsonParser.gson.toJson(values)
        cache.write(data, filename)
    }

    /**
     * Overwrites the whole deleted-ids file with a CSV made by toCsv, the form that
     * loadUnsavedDeletedGames splits on commas.
     */
    private fun cacheDeletedGameIds(gameIds: List<String>, config: UnsavedValuesConfig) {
        val deletedGames = UnsavedDeletedGames(gameIds.toCsv())
        val data = JsonParser.gson.toJson(deletedGames)
        cache.write(data, config.deletedFilename)
    }

    internal fun deleteFilename(filename: String) {
        cache.deleteFilename(filename)
    }

    /**
     * Read-modify-write with no lock; the file is rewritten only when the id is not already
     * present.
     */
    internal fun addGameToGamesDeletedFromLists(gameId: String, config: UnsavedValuesConfig) {
        val deletedGameIds = loadUnsavedDeletedGames(config).toMutableList()
        if (!deletedGameIds.contains(gameId)) {
            deletedGameIds.add(gameId)
            cacheDeletedGameIds(deletedGameIds, config)
        }
    }

    /**
     * remove drops only the first occurrence, and the file is rewritten only when the id was
     * present.
     */
    internal fun removeGameFromGamesDeletedFromLists(gameId: String, config: UnsavedValuesConfig) {
        val deletedGameIds = loadUnsavedDeletedGames(config).toMutableList()
        if (deletedGameIds.contains(gameId)) {
            deletedGameIds.remove(gameId)
            cacheDeletedGameIds(deletedGameIds, config)
        }
    }

    /**
     * Passes each cached game entry through the matching UserListsSerializer update for all five
     * lists, threading each list through the loop so later games see earlier changes. The results
     * are then assigned back onto the same User.
     */
    private fun mergeUnsavedValues(values: UnsavedUserListsGames, user: User): User {
        var wishlist = user.wishlist.toMutableList()
        var favourites = user.favourites
        var collection = user.collection
        var completed = user.completedGames
        var gotys = user.gameOfYears.toMutableList()

        values.games.forEach { (gameId, values) ->
            wishlist = UserListsSerializer.updateWishlist(wishlist, values, gameId, user.id)
            collection = UserListsSerializer.updateCollection(collection, values.collectionPlatforms(), gameId, user.id)
            favourites = UserListsSerializer.updateFavourites(favourites, values.favouritePlatforms(), gameId, user.id)
            completed = UserListsSerializer.updateCompletedGames(completed, values.completedPlatforms(), gameId, user.id)
            gotys = UserListsSerializer.updateGameOfTheYears(gotys, values, gameId, user.id)
        }

        user.wishlist = wishlist
        user.collection = collection
        user.favourites = favourites
        user.completedGames = completed
        user.gameOfYears = gotys

        return user
    }

    /**
     * Removes a listed id from all five lists on every platform, mutating the passed user.
     */
    private fun deleteGameIdsFromUser(gameIds: List<String>, user: User): User {
        user.wishlist = user.wishlist.filter { !gameIds.contains(it.gameId) }
        user.collection = user.collection.filter { !gameIds.contains(it.gameId) }
        user.favourites = user.favourites.filter { !gameIds.contains(it.gameId) }
        user.completedGames = user.completedGames.filter { !gameIds.contains(it.gameId) }
        user.gameOfYears = user.gameOfYears.filter { !gameIds.contains(it.gameId) }

        return user
    }

    /**
     * Overwrites the ratings file without catching errors, so a failure reaches
     * clearUnsavedRatings and the other callers.
     */
    private fun saveUnsavedRatings(ratings: UnsavedRatings) {
        val ratingsData = JsonParser.gson.toJson(ratings)
        cache.write(ratingsData, ratingsFilename)
    }

    /**
     * Returns the pair (additions, deletions). A missing file yields an empty side, but an
     * exception while parsing either file yields two empty lists, discarding the readable side as
     * well.
     */
    private fun loadUnsavedWantedGames(): Pair<List<WantedGame>, List<WantedGame>> {
        try {
            val originalData =
                cache.readFromFile(listFilename(UserListType.WISHLIST, false))
            val added = if (originalData != null) {
                JsonParser.gson.fromJson<Array<WantedGame>>(
                    originalData,
                    Array<WantedGame>::class.java
                )
            } else {
                arrayOf()
            }
            val deletedData =
                cache.readFromFile(listFilename(UserListType.WISHLIST, true))
            val deleted = if (deletedData != null) {
                JsonParser.gson.fromJson<Array<WantedGame>>(
                    deletedData,
                    Array<WantedGame>::class.java
                )
            } else {
                arrayOf()
            }

            val addedList = added.toList()
            val deletedList = deleted.toList()
            return Pair(addedList, deletedList)
        } catch (e: Exception) {
            return Pair(emptyList(), emptyList())
        }
    }

    /**
     * Same pair loader as loadUnsavedWantedGames for the collection files, including the
     * all-or-nothing fallback on exceptions.
     */
    private fun loadUnsavedCollection(): Pair<List<CollectedGame>, List<CollectedGame>> {
        try {
            val originalData =
                cache.readFromFile(listFilename(UserListType.COLLECTION, false))
            val added = if (originalData != null) {
                JsonParser.gson.fromJson<Array<CollectedGame>>(
                    originalData,
                    Array<CollectedGame>::class.java
                )
            } else {
                arrayOf()
            }
            val deletedData =
                cache.readFromFile(listFilename(UserListType.COLLECTION, true))
            val deleted = if (deletedData != null) {
                JsonParser.gson.fromJson<Array<CollectedGame>>(
                    deletedData,
                    Array<CollectedGame>::class.java
                )
            } else {
                arrayOf()
            }

            val addedList = added.toList()
            val deletedList = deleted.toList()
            return Pair(addedList, deletedList)
        } catch (e: Exception) {
            return Pair(emptyList(), emptyList())
        }
    }

    /**
     * Same pair loader for the completed files, with the same fallback.
     */
    private fun loadUnsavedCompletedGames(): Pair<List<CompletedGame>, List<CompletedGame>> {
        try {
            val originalData =
                cache.readFromFile(listFilename(UserListType.COMPLETED, false))
            val added = if (originalData != null) {
                JsonParser.gson.fromJson<Array<CompletedGame>>(
                    originalData,
                    Array<CompletedGame>::class.java
                )
            } else {
                arrayOf()
            }
            val deletedData =
                cache.readFromFile(listFilename(UserListType.COMPLETED, true))
            val deleted = if (deletedData != null) {
                JsonParser.gson.fromJson<Array<CompletedGame>>(
                    deletedData,
                    Array<CompletedGame>::class.java
                )
            } else {
                arrayOf()
            }

            val addedList = added.toList()
            val deletedList = deleted.toList()
            return Pair(addedList, deletedList)
        } catch (e: Exception) {
            return Pair(emptyList(), emptyList())
        }
    }

    /**
     * Same pair loader for the favourites files, with the same fallback.
     */
    private fun loadUnsavedFavouriteGames(): Pair<List<FavouriteGame>, List<FavouriteGame>> {
        try {
            val originalData =
                cache.readFromFile(listFilename(UserListType.FAVOURITES, false))
            val added = if (originalData != null) {
                JsonParser.gson.fromJson<Array<FavouriteGame>>(
                    originalData,
                    Array<FavouriteGame>::class.java
                )
            } else {
                arrayOf()
            }
            val deletedData =
                cache.readFromFile(listFilename(UserListType.FAVOURITES, true))
            val deleted = if (deletedData != null) {
                JsonParser.gson.fromJson<Array<FavouriteGame>>(
                    deletedData,
                    Array<FavouriteGame>::class.java
                )
            } else {
                arrayOf()
            }

            val addedList = added.toList()
            val deletedList = deleted.toList()
            return Pair(addedList, deletedList)
        } catch (e: Exception) {
            return Pair(emptyList(), emptyList())
        }
    }

    /**
     * Same pair loader for the game-of-the-year files, with the same fallback.
     */
    private fun loadUnsavedGotyGames(): Pair<List<GameOfTheYear>, List<GameOfTheYear>> {
        try {
            val originalData =
                cache.readFromFile(listFilename(UserListType.GOTY, false))
            val added = if (originalData != null) {
                JsonParser.gson.fromJson<Array<GameOfTheYear>>(
                    originalData,
                    Array<GameOfTheYear>::class.java
                )
            } else {
                arrayOf()
            }
            val deletedData =
                cache.readFromFile(listFilename(UserListType.GOTY, true))
            val deleted = if (deletedData != null) {
                JsonParser.gson.fromJson<Array<GameOfTheYear>>(
                    deletedData,
                    Array<GameOfTheYear>::class.java
                )
            } else {
                arrayOf()
            }

            val addedList = added.toList()
            val deletedList = deleted.toList()
            return Pair(addedList, deletedList)
        } catch (e: Exception) {
            return Pair(emptyList(), emptyList())
        }
    }

    /**
     * The exhaustive when gives every list type a base name, and the deleted variant appends
     * "_deleted"; for example, COLLECTION with deleted=true gives "collection_merge_deleted".
     * TOP_RATED reuses the ratings file name, so it shares storage with the ratings helpers.
     */
    internal fun listFilename(type: UserListType, deleted: Boolean): String {
        val value: String = when (type) {
            UserListType.WISHLIST -> "wishlist_merge"
            UserListType.COLLECTION -> "collection_merge"
            UserListType.COMPLETED -> "completed_merge"
            UserListType.FAVOURITES -> "favourites_merge"
            UserListType.BACKLOG -> "backlog_merge"
            UserListType.GOTY -> "goty_merge"
            UserListType.CUSTOM -> "custom_merge"
            UserListType.TOP_RATED -> ratingsFilename
            UserListType.STATS_RATINGS -> ""
            UserListType.STATS_COLLECTION -> ""
            UserListType.YEAR_IN_REVIEW -> ""
            UserListType.REVIEWS -> ""
            UserListType.STATS_FRANCHISES -> ""
        }

        return if (deleted) "${value}_deleted" else value
    }
}
