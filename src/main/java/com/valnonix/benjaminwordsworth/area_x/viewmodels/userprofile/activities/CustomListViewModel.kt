/*
 * Manages a user's custom game list for display. reloadData runs the superclass reload, then
 * fetches the list's games through the user coordinator. On the main thread it rebuilds
 * filteredGames from the list's ids, orders them, and then calls completion. Like actions go
 * through one LikeService built for the logged-in user and this list, and they apply only when
 * someone views another user's list. Reordering or removing a game writes the new id string to the
 * list, the local repo, the remote list service and the coordinator's collection of lists.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.engine.community.LikeService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.extensions.csv
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.LikesRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CustomListViewModel(list: UserList, userCoordinator: UserCoordinator) : UserListViewModel(list, userCoordinator) {

    /**
     * Holds every game the coordinator returned for the list, while filteredGames holds the
     * ordered subset that is shown and saved.
     */
    var games: List<Game> = ArrayList<Game>()
    var filteredGames: MutableList<Game> = ArrayList()
    private val listService = UserListService(NetworkCoordinator())
    private val userRepo = UserRepo()
    /**
     * Built once from the logged-in user id, this list's id and owner id, and the LIST category;
     * its currentStatus drives listActions and changeLikeStatus.
     */
    private val likeService = LikeService(LikesRepo(), LoggedInUser.user.id, list.id, LikeCategory.LIST, list.data.userId)

    init {
        isReorderEnabled = true
    }

    override fun reloadData(completion: () -> Unit) {
        super.reloadData(completion)

        userCoordinator.gamesForList(list) { games ->
            GlobalScope.launch(Dispatchers.Main) {
                // A null result keeps the previous games, but isEmpty is still recomputed and
                // completion still runs.
                if(games != null) {
                    this@CustomListViewModel.games = games.toMutableList()
                    sortFilterGames()
                }
                isEmpty = this@CustomListViewModel.games.isEmpty()
                completion()
            }
        }
    }

    /**
     * :actions
     */
    override fun listActions(): List<ListActionType> {
        // Another user's list gets LIKE or UNLIKE depending on the current like status, plus
        // SHARE; otherwise the fixed set UNLIKE, SHARE, EXTRAS is returned.
        return when(userCoordinator.isExternalUser && userCoordinator.user.id != LoggedInUser.user.id) {
            true -> when(likeService.currentStatus) {
                true -> listOf(ListActionType.UNLIKE, ListActionType.SHARE)
                false -> listOf(ListActionType.LIKE, ListActionType.SHARE)
            }
            false -> listOf(ListActionType.UNLIKE, ListActionType.SHARE, ListActionType.EXTRAS)
        }
    }

    override fun extraListActions(): List<ListActionType> {
        // External users get no extra actions; the owner can add, edit or delete.
        return when (userCoordinator.isExternalUser) {
            true -> listOf()
            false -> listOf(ListActionType.ADD, ListActionType.EDIT, ListActionType.DELETE)
        }
    }

    fun deleteList(completion: (Boolean) -> (Unit)) {
        // Only on success, and only when the coordinator is a LoggedInUserCoordinator, is the list
        // also removed locally; completion always runs on the main thread with the service result.
        listService.delete(list.id, userCoordinator.user.id) { success ->
            if(success) {
                (userCoordinator as? LoggedInUserCoordinator)?.deleteList(list)
            }
            GlobalScope.launch(Dispatchers.Main) {
                completion(success)
            }
        }
    }

    /**
     * Sorts and filters the list of games to the correct information, sort and also gets the correct Game data from list of all games
     */
    fun sortFilterGames() {
        // Order starts from list.gameIds, not from games: ids with no matching game are skipped,
        // and an id listed twice is added twice. Example: ids [b, a] with games [a, b, c] gives
        // [b, a].
        filteredGames.clear()
        for(id in list.gameIds) {
            for(game in games) {
                if(game.id == id) {
                    filteredGames.add(game)
                    break
                }
            }
        }

        when(list.orderType) {

            // CUSTOM keeps the id order built above.
            ListOrderType.CUSTOM -> {

            }
            ListOrderType.ALPHABETICAL -> {
                // Lowercasing makes the alphabetical sort ignore case.
                filteredGames = filteredGames.sortedBy {
                    it.name.lowercase()
                }.toMutableList()
            }
            ListOrderType.RATING -> {

                when(list.data.layout) {
                    // RATING with the DEFAULT layout leaves the id order unchanged.
                    ListLayoutType.DEFAULT -> {
                    }
                    ListLayoutType.USER_RATING -> {
                        filteredGames = filteredGames.sortedByDescending { game ->
                            userCoordinator.user.ratingForGame(game.id, GameRatingType.MAIN)
                        }.toMutableList()
                    }
                    ListLayoutType.META_RATING -> {
                        filteredGames = filteredGames.sortedByDescending { game ->
                            game.rating(PlatformType.ALL)
                        }.toMutableList()
                    }
                }
            }
        }
    }

    /**
     * Saves whatever order filteredGames already has, so the caller must rearrange it first.
     */
    fun reorderList() { saveGameIds() }
    fun removeGame(gameId: String) {
        // Drops every entry with this id and then persists the remaining order.
        filteredGames = filteredGames.filterNot { game ->
            game.id == gameId
        }.toMutableList()

        saveGameIds()
    }

    /**
     * :list stats
     */
    fun likeCounter(): Int { return list.data.likeCounter }

    /**
     * Uses LikeService to fetch local and API like status and return result
     */
    fun likeStatus(handler: (Boolean) -> (Unit)) {
        if(userCoordinator.isExternalUser && userCoordinator.user.id != LoggedInUser.user.id) {
            likeService.isItemLiked { likeStatus ->
                handler(likeStatus)
            }
        } else {
            // The owner's own list, or a list that is not external, is reported as liked without
            // asking the service.
            handler(true)
        }
    }

    /**
     * Uses LikeService to like / unlike item
     */
    fun changeLikeStatus() {
        if(userCoordinator.isExternalUser && userCoordinator.user.id != LoggedInUser.user.id) {
            when(likeService.currentStatus) {
                true -> {
                    // The local counter is kept at zero or above; it changes before the service
                    // call, and no result is awaited.
                    if(list.data.likeCounter > 0) {
                        list.data.likeCounter -= 1
                    }
                    likeService.unlikeItem()
                }
                false -> {
                    list.data.likeCounter += 1
                    likeService.likeItem()
                }
            }
        }
    }

    private fun saveGameIds() {
        // Joins the ids in the order shown; when the result matches the stored string, nothing is
        // written.
        val gameIds = ArrayList(filteredGames.map { it.id }).csv()

        if(gameIds == list.gameIdsString) {
            return
        }

        list.data.gameIds = gameIds

        // replace this list in the user's lists
        val updatedLists = userCoordinator.user.lists.filterNot { list ->
            list.id == this.list.id
        }.toMutableList()
        updatedLists.add(list)

        // The results of the local and remote writes are ignored; the coordinator is updated
        // either way.
        userRepo.insertLists(listOf(list)) {  }

        listService.update(list, userCoordinator.user.id) { success ->
        }

        userCoordinator.updateLists(updatedLists)
    }
}
