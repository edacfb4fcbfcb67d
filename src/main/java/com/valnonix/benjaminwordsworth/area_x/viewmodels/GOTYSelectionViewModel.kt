/*
 * Manages one game's game-of-the-year picks across years. reloadData fills years with the user's
 * per-year data and keeps a separate copy in originalYears. The winner and runner-up toggles then
 * edit entries in years, using originalYears to restore a replaced winner. saveSelections turns
 * the edited entries into (year, isRunnerUp) pairs, checks them against the user's stored picks,
 * and passes them to the logged-in user coordinator. reloadData must finish before the toggles do
 * anything, since they ignore years that are not in the list.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameDataUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameRetriever
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GOTYSelectionViewModel(game: Game, gameRetriever: GameRetriever) : AddGameToListViewModel(game, gameRetriever) {
    val nullYear: Int = 0
    var years: MutableList<UserGameOfTheYearData> = mutableListOf()
    var originalYears: MutableList<UserGameOfTheYearData> = mutableListOf()

    /**
     * Replaces years with the loaded data and rebuilds originalYears before calling completion, so
     * callers should only read years from inside completion.
     */
    fun reloadData(completion: () -> Unit) {
        gameOfTheYears { data ->
            years = data.toMutableList()
            originalYears.clear()
            // New data objects are built so that changing selectedGame or runnerUps on an entry in
            // years does not change the snapshot that originalGame reads.
            originalYears = years.map {
                UserGameOfTheYearData(it.year, it.selectedGame, it.runnerUps)
            }.toMutableList()
            completion()
        }
    }

    fun possibleYears(): List<Int> {
        return GameDataUtility(game, userTerritory()).gameOfTheYearYears()
    }

    fun gameOfTheYearWinnerSelected(year: Int, isSelected: Boolean) {
        // A year that is not in the loaded data is ignored.
        val data = years.firstOrNull { it.year == year } ?: return

        if (isSelected) {
            data.selectedGame = game
            // Making the game the winner also removes it from that year's runner-ups, so it never
            // holds both roles.
            data.runnerUps = data.runnerUps.filter { it.id != game.id }.toMutableList()
        } else if (data.selectedGame?.id == game.id) {
            val originalGame: Game? = originalGame(year)

            // Deselecting this game restores the loaded winner when that was another game;
            // otherwise the year is left with no winner.
            if (originalGame != null && originalGame.id != this.game.id) {
                data.selectedGame = originalGame
            } else {
                data.selectedGame = null
            }
        }
    }

    fun gameOfTheYearRunnerUpSelected(year: Int, isSelected: Boolean) {
        val data = years.firstOrNull { it.year == year } ?: return

        if (isSelected) {
            // Don't allow duplicate runner ups:
            val list = data.runnerUps.filter { it.id == game.id }

            // Adding the game is skipped when it is already a runner-up, so a repeated select
            // changes nothing.
            if (list.isNullOrEmpty()) {
                data.runnerUps = data.runnerUps + game

                // A runner up can't also be the winner, so clear that.
                if (data.selectedGame?.id == game.id) {
                    data.selectedGame = null
                }
            }
        } else {
            // Removing the game from runner-ups leaves the winner as it is.
            data.runnerUps = data.runnerUps.filter { it.id != game.id }.toMutableList()
        }
    }

    fun saveSelections(): String? {
        val selections = mutableListOf<Pair<Int, Boolean>>()

        // Each year gives at most one pair: false when the game is the winner, true when it is a
        // runner-up, and none otherwise. For example, a 2020 win and a 2021 runner-up give
        // [(2020,false), (2021,true)].
        years.forEach {
            if ((game.id == it.selectedGame?.id) && (it.selectedGame != null)) {
                selections.add(Pair(it.year, false))
            } else {
                val matchedGame = it.runnerUps.firstOrNull { runnerUp ->
                    runnerUp.id == game.id
                }

                if (matchedGame != null) { selections.add(Pair(it.year, true)) }
            }
        }

        // A validation error stops the save, and the message is returned to the caller.
        val error = saveError(selections)

        if (error != null) {
            return error
        } else {
            // If the coordinator is not a LoggedInUserCoordinator, nothing is stored but the
            // method still returns null.
            val loggedInUserCoordinator = userCoordinator as? LoggedInUserCoordinator
            loggedInUserCoordinator?.updateGameOfTheYears(game, selections)
            return null
        }
    }

    private fun saveError(selections: MutableList<Pair<Int, Boolean>>): String? {
        val gameOfYears = userCoordinator.user.gameOfYears
        val gameId = game.id

        selections.forEach {
            if (it.second) {
                // Counts the user's stored runner-ups for that year that belong to other games.
                // With two already stored, adding this game would make three, so the check fails.
                val nonTargetRunnerUps = gameOfYears.filter { goty -> goty.year == it.first && goty.runnerUp && goty.gameId != gameId }

                if (nonTargetRunnerUps.count() >= 2) {
                    // The year is passed twice because the format string takes it in two places.
                    return String.format(AppContext.instance.getString(R.string.goty_runnerUp_error), it.first, game.name, it.first)
                }
            }
        }

        return null
    }

    private fun originalGame(year: Int): Game? {
        // Returns the winner as it was when loaded, or null if the year was missing.
        return originalYears.firstOrNull { it.year == year }?.selectedGame
    }
}
