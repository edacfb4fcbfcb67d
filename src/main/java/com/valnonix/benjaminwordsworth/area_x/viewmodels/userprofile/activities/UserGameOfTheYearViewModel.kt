/*
 * Builds the game-of-the-year view of a user's list. On reload it fetches the list's games from
 * the coordinator. It then pairs each winning year entry in the user's records with its fetched
 * game and that year's runner-ups, before setting isEmpty and calling back. Delete is off here,
 * and the action menus depend on whether the user is external.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.GameOfTheYearCollection
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

class UserGameOfTheYearViewModel(list: UserList, userCoordinator: UserCoordinator): UserListViewModel(list, userCoordinator) {

    init {
        isDeleteEnabled = false
    }

    var gameOfTheYears: List<GameOfTheYearCollection> = arrayListOf()

    override fun reloadData(completion: () -> Unit) {
        // The base call only re-reads the list and never calls completion, so completion runs
        // once, below, after the games arrive.
        super.reloadData(completion)

        userCoordinator.gamesForList(UserListType.GOTY
        ) {
            // On a null result the previous collections are kept, so isEmpty reflects the last
            // successful load.
            if (it != null) {
                gameOfTheYears = sortFilterGames(it)
            }

            isEmpty = gameOfTheYears.isEmpty()
            completion()
        }
    }

    override fun listActions(): List<ListActionType> {
        // External users get SHARE directly, while others get EXTRAS, which opens SHARE and ADD
        // from extraListActions.
        return if (userCoordinator.isExternalUser) {
            listOf(ListActionType.SHARE)
        } else {
            listOf(ListActionType.EXTRAS)
        }
    }

    override fun extraListActions(): List<ListActionType> {
        return if (userCoordinator.isExternalUser) {
            listOf()
        } else {
            listOf(ListActionType.SHARE, ListActionType.ADD)
        }
    }

    // Private
    private fun sortFilterGames(games: List<Game>): List<GameOfTheYearCollection> {
        // No runner ups
        val goty = userCoordinator.user.gameOfYears.filter { it.runnerUp != true }.sortedByDescending { it.year }

        val gameOfTheYears = arrayListOf<GameOfTheYearCollection>()
        // Winners run newest year first, and a winner whose game is not among the fetched games is
        // dropped. For example, winners 2021 B and 2020 A with runner-up 2021 C give [2021 B with
        // [C], 2020 A with []].
        for (gotyItem in goty) {
            // Find the game
            val game = games.firstOrNull { it.id == gotyItem.gameId }

            // Find any additional runner up games
            if (game != null) {
                val runnerUps = userCoordinator.user.gameOfYears.filter { it.year == gotyItem.year && it.runnerUp == true }
                // distinct drops repeated runner-up ids, and runnerUpGames keeps the order of the
                // fetched games.
                val gameIds = runnerUps.map { it.gameId }.distinct()
                val runnerUpGames = games.filter { gameIds.contains(it.id) }
                gameOfTheYears.add(GameOfTheYearCollection(gotyItem.year, game, runnerUpGames))
            }
        }

        return gameOfTheYears
    }
}
