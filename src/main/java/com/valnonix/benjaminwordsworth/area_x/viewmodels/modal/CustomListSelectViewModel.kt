/*
 * Shows which of the user's custom lists contain one game and writes back the user's choices.
 * listData pairs each list with its current membership. saveSelections compares each selection
 * with the list's ids, rewrites the list's CSV id string, and then hands the changed lists to the
 * coordinator, but only when that coordinator is a LoggedInUserCoordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.modal

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.custom.CustomListSelection
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class CustomListSelectViewModel(user: UserCoordinator, val game: Game) : BaseViewModel(user) {

    // List data
    fun listData(): List<CustomListSelection> {
        val userLists = userCoordinator.user.lists
        return userLists.map { CustomListSelection(it, it.gameIds.contains(game.id)) }
    }

    // Save selections
    fun saveSelections(data: List<CustomListSelection>) {
        val changedLists = mutableListOf<UserList>()
        val gamesToAdd = mutableListOf<Game>()

        for(listSelection in data) {
            val currentGameIds = listSelection.list.gameIds.toMutableList()
            val containsCurrentGameId = currentGameIds.contains(game.id)

            // A game is removed only if it was present and is now deselected, and added only if it
            // was absent and is now selected. In all other cases the list is left out of
            // changedLists.
            if (containsCurrentGameId && listSelection.isSelected == false) {
                // `remove` drops only the first occurrence of the id.
                currentGameIds.remove(game.id)
                changedLists.add(listSelection.list)
            }
            else if (containsCurrentGameId == false && listSelection.isSelected) {
                currentGameIds.add(game.id)
                changedLists.add(listSelection.list)

                // gamesToAdd holds the game at most once, however many lists gain it.
                if (gamesToAdd.isEmpty()) {
                    gamesToAdd.add(game)
                }
            }

            // This runs for every selection, unchanged ones included, and mutates the list object
            // in memory before any coordinator call.
            listSelection.list.data.gameIds = currentGameIds.toCsv()
        }

        // When the coordinator is not logged in, the cast yields null and no update is sent, but
        // the in-memory CSV changes above remain.
        val loggedInUser = userCoordinator as? LoggedInUserCoordinator
        loggedInUser?.updateCustomLists(changedLists, gamesToAdd)
    }
}
