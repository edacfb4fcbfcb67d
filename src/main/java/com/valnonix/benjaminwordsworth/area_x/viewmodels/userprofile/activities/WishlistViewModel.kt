/*
 * Loads the user's wishlist games through the user coordinator, then filters them by release
 * status and sorts them into WishlistItem rows with release and countdown text. reloadData stores
 * the raw list in games, and sortFilterGames derives filteredGames from it plus the user's
 * wishlist entries, so games must be loaded before the sorted result means anything. Sort and
 * filter changes arrive through reloadWithUpdatedSortFilter, which re-sorts and saves the settings
 * locally. Delete, move and reorder actions reach the coordinator only when it is a
 * LoggedInUserCoordinator; otherwise that call is skipped.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist.WishlistItem
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.WishlistSortFilterProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistFilterType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistSortType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.WishlistSortFilterData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * View model for a wishlist view.
 */
class WishlistViewModel(list: UserList, var currentSortFilterData: WishlistSortFilterData, userCoordinator: UserCoordinator):
        UserListViewModel(list, userCoordinator) {

    val releaseDateUtil = ReleaseDateUtility()
    /**
     * Unfiltered games as last loaded or edited locally; the source for every sort and filter
     * pass.
     */
    var games = mutableListOf<Game>()
    /**
     * Output of sortFilterGames. Most sorts clear and refill this same list, but the release-date
     * sort replaces it with a new list object, so a holder of the old reference would not see that
     * result.
     */
    var filteredGames = mutableListOf<WishlistItem>()
    private val sortFilterProvider = WishlistSortFilterProvider()

    init {
        sortFilterTitle = AppContext.instance.getString(R.string.wishlist_sort_title)
        isRightSwipeEnabled = true
    }

    /**
     * Rebuilt from currentSortFilterData on every read, so it always reflects the current
     * settings.
     */
    val sortFilterContent: SortFilterContent
        get() = sortFilterProvider.sortFilterContent(currentSortFilterData)

    /**
     * The parent reload runs first, then the wishlist games are fetched. A null result leaves
     * games unchanged, yet isEmpty is still recomputed and completion is still called.
     */
    override fun reloadData(completion: () -> Unit) {
        super.reloadData(completion)

        userCoordinator.gamesForList(UserListType.WISHLIST) {
            // Switches to the main thread so the field updates and completion run there rather
            // than on the callback's thread.
            GlobalScope.launch (Dispatchers.Main) {
                if (it != null) {
                    games = it.toMutableList()
                    sortFilterGames()
                }

                isEmpty = games.isEmpty()
                completion()
            }
        }
    }

    override fun listActions(): List<ListActionType> {
        // External users get FILTER and SHARE only; ADD is offered only when the user is not
        // external.
        return if (userCoordinator.isExternalUser) listOf(ListActionType.FILTER, ListActionType.SHARE) else {
            listOf(ListActionType.FILTER, ListActionType.SHARE, ListActionType.ADD)
        }
    }

    /**
     * Reload data set with sorting and filtering
     * @param result The sort filter result
     * @return True if data had been reloaded
     */
    fun reloadWithUpdatedSortFilter(result: SortFilterResult): Boolean {
        // A null result means nothing is applied: the method returns false and no settings are
        // saved. Otherwise the games are re-sorted and the data is stored in the local settings.
        val sortFilterData = sortFilterProvider.wishlistSortFilterData(result, currentSortFilterData)

        return if (sortFilterData != null) {
            sortFilterGames()

            //save updated settings
            val localSettings = userCoordinator.localSettings
            localSettings.wishlistSortFilter = sortFilterData
            userCoordinator.saveLocalSettings(localSettings)
            true
        } else false
    }

    /**
     * Helper function to reorder wishlist after move - skipped for non most wanted sorting on the all filter
     */
    fun reorderWishlist() {
        // Runs when the sort is MOST_WANTED or the filter is anything but ALL. For example,
        // ALPHABETICAL with the ALL filter skips reordering entirely.
        if (currentSortFilterData.sortType==WishlistSortType.MOST_WANTED || currentSortFilterData.filterType!=WishlistFilterType.ALL) {
            //work out order type
            val wantedGames = userCoordinator.user.wishlist.sortedBy { it.order }
            // The current games order is compared with the stored wishlist order to find which
            // game moved and its new position. A null result means no move was found, so nothing
            // is sent.
            val gameIds = games.map { game -> game.id }
            val reorderedItem = UserWishlistHelper.reorderResult(wantedGames, gameIds)

            if (reorderedItem!=null)
                (userCoordinator as? LoggedInUserCoordinator)?.reorderWantedGame(reorderedItem.gameId, reorderedItem.position)
        }
    }


    //---- Cell adapter delete ----

    fun deleteGame(game: Game) {
        // Only the raw list and isEmpty change here; filteredGames is left as it was until the
        // next sort pass.
        games.remove(game)
        isEmpty = games.isEmpty()

        (userCoordinator as? LoggedInUserCoordinator)?.removeGameFromWishlist(game)
    }


    //---- Cell change platform ----

    fun moveGameToCollection(game: Game, platform: PlatformType) {
        (userCoordinator as? LoggedInUserCoordinator)?.apply {
            // The game is removed from the wishlist first, then added to the collection under the
            // chosen platform as a single-entry platform-to-ids map.
            removeGameFromWishlist(game)
            addGameIdsToCollection(mapOf(Pair(platform, listOf(game.id))), listOf(game))

            //tell collection to reload
            val collectionIntent = Intent("collection")
            // Receivers registered for the "collection" action get this broadcast so they can
            // reload.
            LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(collectionIntent)

            Analytics.logEvent(AnalyticType.GAME_MOVED_TO_COLLECTION_FROM_WISHLIST)
        }
    }

    //region Helper functions

    internal fun sortFilterGames() {
        //only allow re-sorting on all filter
        isReorderEnabled = currentSortFilterData.sortType==WishlistSortType.MOST_WANTED && currentSortFilterData.filterType==WishlistFilterType.ALL

        //sort and filter
        val user = userCoordinator.user
        // Reordering is allowed only for MOST_WANTED with the ALL filter. ALL uses games itself
        // rather than a copy. UPCOMING keeps games not yet out for their wanted platform and the
        // user's territory, and any other filter keeps games that are out.
        var sortedGames = when (currentSortFilterData.filterType) {
            WishlistFilterType.ALL -> {
                games
            }
            WishlistFilterType.UPCOMING -> {
                games.filter { !releaseDateUtil.isGameOut(it, user.platformForWantedGame(it.id), userTerritory()) }.toMutableList()
            }
            else -> {
                games.filter { releaseDateUtil.isGameOut(it, user.platformForWantedGame(it.id), userTerritory()) }.toMutableList()
            }
        }

        when (currentSortFilterData.sortType) {
            WishlistSortType.ALPHABETICAL -> {
                sortedGames = sortedGames.sortedBy { it.name }.toMutableList()
            }
            WishlistSortType.RELEASE_DATE -> {
                // The helper builds WishlistItem rows itself, so this branch returns early and
                // skips the item-building loop below.
                filteredGames = UserWishlistHelper.sortGamesByReleaseDate(sortedGames, userCoordinator).toMutableList()
                return
            }
            WishlistSortType.PLATFORM -> {
                sortedGames = sortGamesByPlatform(sortedGames, user)
            }
            WishlistSortType.MOST_WANTED -> {
                sortedGames = sortGamesByMostWanted(sortedGames, user)
            }
        }

        filteredGames.clear()
        sortedGames.forEach {
            // The platform comes from the matching wishlist entry, and falls back to ALL when no
            // entry has this game's id.
            val platform = user.wishlist.find { item -> item.gameId == it.id }?.platform ?: PlatformType.ALL
            filteredGames.add(
                    WishlistItem(it, release = releaseDateUtil.dateStringForGame(it, platform, userTerritory(), shortText = false, dayOfWeek = true),
                            countdown = releaseDateUtil.countdownStringForGame(it, platform, userTerritory()), platformType = platform, sectionTitle = null)
            )
        }
    }

    //order games into platforms
    private fun sortGamesByPlatform(games: MutableList<Game>, user: User): MutableList<Game> {
        // Groups games by their wanted platform. Group order follows HashMap iteration, so it is
        // not fixed. Within a group, games sort by approximate days until release, so 30 days
        // comes before 90.
        val wantedMap = HashMap<PlatformType, MutableList<Game>>()

        games.forEach { game ->
            //add game on to wanted map
            val platform = user.platformForWantedGame(game.id)
            val existingList = wantedMap[platform]

            if (existingList==null) {
                wantedMap[platform] = mutableListOf(game)
            }
            else {
                // wantedMap[platform] was just found non-null, so this appends to the existing
                // group.
                wantedMap[platform]?.add(game)
            }
        }

        //sort games in map and add into results
        val results = mutableListOf<Game>()
        wantedMap.forEach { item ->
            val sortedList = item.value.sortedWith(Comparator { game: Game, game2: Game ->
                releaseDateUtil.approxDaysUntilRelease(game,item.key, userTerritory()).compareTo(releaseDateUtil.approxDaysUntilRelease(game2,item.key, userTerritory()))
                })
            results.addAll(sortedList)
        }

        return results
    }

    private fun sortGamesByMostWanted(games: MutableList<Game>, user: User): MutableList<Game> {
        // Walks the wishlist in ascending order and, for each entry, takes the first game with
        // that id. Games without a wishlist entry are dropped. For example, entries B (order 2)
        // and A (order 1) give A, B.
        val orderedWishlist = user.wishlist.sortedBy { it.order }
        val results = mutableListOf<Game>()
        orderedWishlist.forEach { wantedGames ->
            for (game in games) {
                if (game.id==wantedGames.gameId) {
                    results.add(game)
                    // Stops at the first match, so each wishlist entry contributes at most one
                    // game.
                    break
                }
            }
        }

        return results
    }

    private fun sortGamesByReleaseDate(games: MutableList<Game>, user: User): MutableList<Game> {
        // Sorts the passed list in place and returns that same list. Lists of size 0 or 1 come
        // back untouched.
        if (games.size > 1) {
            games.sortWith(Comparator { game: Game, game2: Game ->
                releaseDateUtil.approxDaysUntilRelease(game, user.platformForWantedGame(game.id), userTerritory()).compareTo(releaseDateUtil.approxDaysUntilRelease(game2, user.platformForWantedGame(game2.id), userTerritory()))
            })
        }
        return games
    }

    //endregion
}
