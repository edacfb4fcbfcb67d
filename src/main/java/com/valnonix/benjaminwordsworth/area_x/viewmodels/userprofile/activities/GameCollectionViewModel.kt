/*
 * Holds one platform's game collection for a user. On reload it fetches the full list into
 * allGames, then derives games, a name-sorted copy optionally narrowed by the search term, which
 * is what the screen shows. Deleting a game removes it from the shown list, and also from storage
 * when the coordinator is a logged-in one. External users are offered only the share action.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

class GameCollectionViewModel(override val platform: PlatformType, list: UserList, userCoordinator: UserCoordinator): UserListViewModel(list, userCoordinator) {

    /**
     * The unfiltered fetch result; totalGames counts this list, so the total ignores any search.
     */
    private var allGames: MutableList<Game> = ArrayList()
    var games: MutableList<Game> = ArrayList()

    var currentSearchTerm: String = ""

    val totalGames: Int
        get() = allGames.size

    init {
        isDeleteEnabled = false
    }

    override fun reloadData(completion: () -> Unit) {
        super.reloadData(completion)

        this.userCoordinator.gamesForList(UserListType.COLLECTION, this.platform) { fetchedGames ->

            fetchedGames?.let {
                this@GameCollectionViewModel.allGames = it.toMutableList()
                this@GameCollectionViewModel.sortFilterGames()
            }

            // Based on the unfiltered list, so a search that matches nothing does not mark the
            // collection empty.
            isEmpty = allGames.isEmpty()

            completion()
        }
    }

    override fun listActions(): List<ListActionType> {
        return if (userCoordinator.isExternalUser) {
            listOf(ListActionType.SHARE)
        } else {
            listOf(ListActionType.SHARE, ListActionType.ADD, ListActionType.DELETE)
        }
    }

    // game collections are always platform exclusive
    override fun selectedPlatforms(): List<PlatformType> {
        return listOf(this.platform)
    }

    /**
     * Rebuilds games from allGames on each call, for example ["Zelda","Halo"] with term " HA "
     * becomes sorted ["Halo","Zelda"], then search "ha" keeps ["Halo"] by case-insensitive
     * substring match. It is called only from reloadData, so a new currentSearchTerm takes effect
     * on the next reload.
     */
    private fun sortFilterGames() {
        this.games = ArrayList(allGames.sortedBy { it.name })
        val search = this.currentSearchTerm.trim().toLowerCase()
        if(search.isNotEmpty()) {
            this.games = this.games.filter {
                it.name.toLowerCase().contains(search)
            }.toMutableList()
        }
    }

    /**
     * Changes games but not allGames, so totalGames stays the same until the next reload.
     */
    fun deleteGame(game: Game) {

        // remove from array
        games.remove(game)

        // mark empty if needed
        isEmpty = games.isEmpty()

        // remove from storage
        val sharedUser = this.userCoordinator as? LoggedInUserCoordinator
        // The safe cast is null for any other coordinator type, and then only the in-memory list
        // changes.
        sharedUser?.removeGameFromCollection(game, this.platform)
    }
}
