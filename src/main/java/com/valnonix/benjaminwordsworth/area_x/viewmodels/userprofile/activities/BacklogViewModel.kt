/*
 * Shows the user's backlog narrowed to one platform, in the order of the backlog entries'
 * positions. reloadData fetches the backlog games, then on the main thread rebuilds filteredGames
 * from userCoordinator.user.backlog sorted by position. filterOptionsSelected switches the
 * platform, rebuilds the list and stores the choice in local settings. Reordering is only allowed
 * while the platform is ALL. Deletes and reorders are sent only when the coordinator is a
 * LoggedInUserCoordinator and are silently skipped otherwise.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BacklogViewModel(list: UserList, platform: PlatformType, userCoordinator: UserCoordinator) : UserListViewModel(list, userCoordinator)
{
    // Public Variables
    var games: List<Game> = emptyList()
    var filteredGames: MutableList<Game> = mutableListOf()
    var currentPlatform: PlatformType
    
    // Lifecycle
    init {
        // NONE is treated as ALL, so a view opened with NONE shows every backlog game and allows
        // reordering.
        currentPlatform = when(platform)
        {
            PlatformType.NONE -> PlatformType.ALL
            else -> platform
        }
        filterTitle = AppContext.instance.getString(R.string.favourites_filter_title)
        // Kept in step with currentPlatform here and in filterOptionsSelected, because
        // reorderGamesForCurrentPlatform does nothing for any platform other than ALL.
        isReorderEnabled = currentPlatform == PlatformType.ALL
    }
    
    // Action Handlers
    override fun reloadData(completion: () -> Unit)
    {
        super.reloadData(completion)
        
        userCoordinator.gamesForList(UserListType.BACKLOG) { fetchedGames ->
            GlobalScope.launch(Dispatchers.Main) {
                // A null result keeps the previous games and filteredGames, but isEmpty below is
                // still recomputed so the completion always runs with a current flag.
                fetchedGames?.let {
                    this@BacklogViewModel.games = fetchedGames
                    this@BacklogViewModel.sortFilterGames()
                }
                this@BacklogViewModel.isEmpty = this@BacklogViewModel.filteredGames.isEmpty()
                completion()
            }
        }
    }
    
    override fun listActions(): List<ListActionType>
    {
        // When isExternalUser is true, ADD is left out and only filtering and sharing remain.
        return if (userCoordinator.isExternalUser) listOf(ListActionType.FILTER, ListActionType.SHARE)
        else listOf(ListActionType.FILTER, ListActionType.SHARE, ListActionType.ADD)
    }

    override fun platformFilters(): List<PlatformType>
    {
        // The filter options come from the backlog entries' platforms, not from the fetched games,
        // so they are available before reloadData finishes.
        val games = userCoordinator.user.backlog
        
        // Collect the platforms of every backlog game
        val platforms = mutableListOf<PlatformType>().also { platforms ->
            games.forEach { game -> platforms.addAll(game.platforms) }
        }
        // distinct keeps first-seen order, e.g. entries [PS5, ALL] and [PS5, PC] give [PS5, ALL,
        // PC], which the steps below turn into [ALL, PS5, PC]. An empty backlog yields just [ALL].
        val uniquePlatforms = platforms.distinct().toMutableList()
        
        // Remove 'All Platforms' as we want this to be first in the list & remove it if it exists
        if (uniquePlatforms.contains(PlatformType.ALL))
        {
            uniquePlatforms.remove(PlatformType.ALL)
        }
        uniquePlatforms.add(0, PlatformType.ALL) // Add 'All Platforms' as the first value
        
        return uniquePlatforms
    }
    
    override fun filterOptionsSelected(value: List<Int>)
    {
        // If nothing has been selected then break out
        val selectedPlatform = PlatformType.platform(value.firstOrNull())
        // A selection that resolves to NONE leaves the platform, the list and the saved settings
        // unchanged.
        if (selectedPlatform != PlatformType.NONE)
        {
            currentPlatform = selectedPlatform
            isReorderEnabled = currentPlatform == PlatformType.ALL
            sortFilterGames()
            
            val localSettings = userCoordinator.localSettings
            // The platform's numeric value is saved, not the enum itself.
            localSettings.backlogPlatformInt = currentPlatform.value
            userCoordinator.saveLocalSettings(localSettings)
        }
    }
    
    override fun selectedPlatforms(): ArrayList<PlatformType>
    {
        return arrayListOf(currentPlatform)
    }
    
    // Private Methods
    private fun sortFilterGames()
    {
        // Filter and map out the IDs for the backlog
        val backlog = userCoordinator.user.backlog
        // Position order defines the display order, and it is the same order that
        // reorderGamesForCurrentPlatform compares against.
        val sortedBacklog = backlog.sortedBy { it.position }
        val gameIds = if (currentPlatform == PlatformType.ALL)
        {
            sortedBacklog.map { it.gameId }
        }
        else
        {
            sortedBacklog.filter { it.platforms.contains(currentPlatform) }.map { it.gameId }
        }
        
        // Map out the resulting games in the order of the IDs
        filteredGames.clear()
        // Each backlog id picks the first fetched game with that id, and ids with no fetched game
        // are skipped. For example, ids [3, 1, 7] with games 1 and 3 loaded give [game 3, game 1].
        gameIds.forEach { gameId ->
            for (item in games)
            {
                if (item.id == gameId)
                {
                    filteredGames.add(item)
                    break
                }
            }
        }
        
        isEmpty = filteredGames.isEmpty()
    }
    
    // Public Methods
    fun deleteGame(game: Game, platform: PlatformType)
    {
        // For any other coordinator type, nothing is removed.
        val loggedInUserCoordinator = userCoordinator as? LoggedInUserCoordinator ?: return
        loggedInUserCoordinator.removeGameFromBacklog(game, platform)
    }
    
    fun reorderGamesForCurrentPlatform()
    {
        // Currently does not support platform specific order only global order.
        if (currentPlatform != PlatformType.ALL) return
        
        val userBacklog = userCoordinator.user.backlog.sortedBy { it.position }
        // The new order comes from filteredGames, the displayed list. If the helper returns null, no
        // reorder is sent.
        val orderedIds = UserBacklogHelper.reorderResult(userBacklog, filteredGames.map { it.id }) ?: return
        
        val loggedInUserCoordinator = userCoordinator as? LoggedInUserCoordinator ?: return
        // Only the gameId and position from the helper's result are sent, so a single game move is
        // passed on per call.
        loggedInUserCoordinator.reorderBacklogGame(orderedIds.gameId, orderedIds.position)
    }
}
