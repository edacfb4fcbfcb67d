/*
 * Shows the completed games for one fixed platform, sorted by name and narrowed by a search term.
 * reloadData fetches that platform's completed games into allGames and then rebuilds the displayed
 * games list from it on the main thread. totalGames counts the unfiltered list. deleteGame updates
 * the displayed list right away and passes the removal on only for a LoggedInUserCoordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletedGamesViewModel(override val platform: PlatformType, list: UserList, userCoordinator: UserCoordinator) : UserListViewModel(list, userCoordinator)
{
    // Lifecycle
    init {
        isDeleteEnabled = false
    }
    
    // Public Variables
    var games: MutableList<Game> = mutableListOf()
    /**
     * Ignores the search. For example, with 10 completed games and a term matching 2, totalGames
     * is 10 while games holds 2.
     */
    val totalGames: Int
        get()
        {
            return allGames.count()
        }
    /**
     * Only sortFilterGames reads this, and it runs only after a fetch, so a changed term takes
     * effect on the next reloadData.
     */
    var currentSearchTerm = ""
    
    // Private Variables
    private var allGames: List<Game> = mutableListOf()
    
    // Action Handlers
    override fun reloadData(completion: () -> Unit)
    {
        super.reloadData(completion)
        
        userCoordinator.gamesForList(UserListType.COMPLETED, platform) { fetchedGames ->
            GlobalScope.launch(Dispatchers.Main) {
                fetchedGames?.let {
                    this@CompletedGamesViewModel.allGames = fetchedGames.toMutableList()
                    this@CompletedGamesViewModel.sortFilterGames()
                }
                // Based on allGames, so a search that matches nothing does not mark the list as
                // empty.
                this@CompletedGamesViewModel.isEmpty = this@CompletedGamesViewModel.allGames.isEmpty()
                completion()
            }
        }
    }
    
    override fun listActions(): List<ListActionType>
    {
        // When isExternalUser is true, only sharing is offered.
        return if (userCoordinator.isExternalUser) listOf(ListActionType.SHARE)
        else listOf(ListActionType.SHARE, ListActionType.ADD, ListActionType.DELETE)
    }
    
    override fun selectedPlatforms(): ArrayList<PlatformType>
    {
        return arrayListOf(platform)
    }
    
    // Private Methods
    private fun sortFilterGames()
    {
        // Sort the games by name
        games = allGames.sortedBy{ it.name }.toMutableList()
        
        // Search
        val searchTerm = currentSearchTerm.trim().lowercase(Locale.getDefault())
        // The match is a case-insensitive substring after trimming. For example, the term "  sky "
        // matches "Sky Island" and "Blue Sky".
        if (searchTerm.isNotEmpty()) { games = games.filter { it.name.lowercase(Locale.getDefault()).contains(searchTerm) }.toMutableList() }
    }
    
    // Public Methods
    fun deleteGame(game: Game)
    {
        // Only the displayed list changes. allGames and totalGames stay the same until the next
        // reload, and this local removal happens even when the coordinator is not logged in.
        this.games.remove(game)
        this.isEmpty = this.games.isEmpty()
        
        val loggedInUserCoordinator = userCoordinator as? LoggedInUserCoordinator ?: return
        loggedInUserCoordinator.removeGameFromCompletedGames(game, platform)
    }
}
