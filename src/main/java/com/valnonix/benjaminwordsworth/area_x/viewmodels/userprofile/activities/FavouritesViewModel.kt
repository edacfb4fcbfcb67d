/*
 * Backs a favourites list screen by holding the loaded favourite games and a subset filtered to
 * one platform. reloadData fetches the games asynchronously, then on the main dispatcher stores
 * them and calls sortFilterGames. sortFilterGames rebuilds filteredGames from the id list that the
 * user's favouriteGamesMap holds for currentPlatform. Choosing a filter, deleting and reordering
 * all go through userCoordinator. Delete and reorder do nothing unless userCoordinator is a
 * LoggedInUserCoordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavouritesViewModel(
    list: UserList,
    platform: PlatformType,
    userCoordinator: UserCoordinator
): UserListViewModel(
    list,
    userCoordinator
) {
    var games: MutableList<Game> = mutableListOf()
    var filteredGames: MutableList<Game> = mutableListOf()
    /**
     * NONE is replaced by ALL, so there is always a concrete filter; passing NONE shows the ALL
     * list.
     */
    var currentPlatform: PlatformType = if(platform == PlatformType.NONE) PlatformType.ALL else platform

    init
    {
        filterTitle = AppContext.instance.getString(R.string.favourites_filter_title)
        isReorderEnabled = true
    }

    override fun listActions(): List<ListActionType> {
        // External users get the same actions minus ADD.
        return if(userCoordinator.isExternalUser) {
            listOf(ListActionType.FILTER, ListActionType.SHARE)
        } else {
            listOf(ListActionType.FILTER, ListActionType.SHARE, ListActionType.ADD)
        }
    }

    override fun platformFilters(): List<PlatformType> {
        val favs = userCoordinator.user.favourites
        val platforms = favs.map { it.platform }

        val uniquePlatforms = platforms.distinct().toMutableList()
        // If any favourite is on ALL, that entry is moved to the front; the other platforms keep
        // first-seen order.
        if(uniquePlatforms.contains(PlatformType.ALL))
        {
            uniquePlatforms.remove(PlatformType.ALL)
            uniquePlatforms.add(0, PlatformType.ALL)
        }

        return uniquePlatforms
    }

    override fun filterOptionsSelected(value: List<Int>) {
        // Only the first selected value is used, and empty input passes null; state changes only
        // when the mapped platform is not NONE.
        val platformValue = value.firstOrNull()

        val platform = PlatformType.platform(platformValue)
        if(platform != PlatformType.NONE)
        {
            currentPlatform = platform

            sortFilterGames()

            // After the rebuild, the chosen platform value is written into local settings and
            // saved.
            val settings = userCoordinator.localSettings
            settings.favouritesPlatformInt = platform.value
            userCoordinator.saveLocalSettings(settings)
        }
    }

    internal fun sortFilterGames()
    {
        // The result follows the order of the stored id list, not the order of games; ids with no
        // loaded game are skipped, and a platform with no map entry gives an empty list.
        val ids = userCoordinator.user.favouriteGamesMap[currentPlatform]
        filteredGames.clear()

        if(ids != null) {
            for (id in ids) {
                val game = games.find { it.id == id }
                if (game != null) {
                    filteredGames.add(game)
                }
            }
        }

        // update empty
        isEmpty = filteredGames.isEmpty()
    }

    override fun selectedPlatforms(): List<PlatformType> {
        return listOf(currentPlatform)
    }

    override fun reloadData(completion: () -> Unit) {
        super.reloadData(completion)
        userCoordinator.gamesForList(UserListType.FAVOURITES) {
            GlobalScope.launch(Dispatchers.Main) {
                // A null result keeps the previous games, and isEmpty is still recomputed before
                // completion runs.
                if(it != null)
                {
                    games = it.toMutableList()
                    sortFilterGames()
                }

                // update empty
                isEmpty = filteredGames.isEmpty()

                completion.invoke()
            }
        }
    }

    fun deleteGame(game: Game, platform: PlatformType) {
        (userCoordinator as? LoggedInUserCoordinator)?.removeGameFromFavourites(game, platform)
    }

    fun reorderFavouritesForCurrentPlatform() {
        // If the platform has no id list, nothing happens; otherwise the filtered order, as left
        // after a drag, is compared with the stored ids, and any result is sent as a game id and
        // position.
        val currentIds = userCoordinator.user.favouriteGamesMap[currentPlatform] ?: return
        val filteredIds = filteredGames.map { it.id }
        UserFavouritesHelper.reorderResult(currentIds, filteredIds)?.let { result ->
            (userCoordinator as? LoggedInUserCoordinator)?.reorderFavouriteGame(result.gameId, result.position, currentPlatform)
        }
    }
}
