/*
 * Builds one row for each year in which the given game can be game of the year. Each row names the
 * game the logged-in user currently has for that year and flags whether the given game is the
 * user's winner or runner-up there. The user's cached game entries feed both the per-year game
 * lookup and the two flags.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.util.goty.UserGameOfTheYearHelper
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.games_domain.model.GotySelectionItem

class GotySelectionsUseCase(
    private val user: LoggedInUserRepository,
    private val gameRepository: GameRepository
) {

    suspend operator fun invoke(game: Game): List<GotySelectionItem> {
        // With no logged-in user the entry list is empty, so no row is flagged as winner or
        // runner-up.
        val years = user.user()?.gameOfYears ?: listOf()
        // Duplicate ids are dropped so each game is fetched from the cache once, even if it is
        // picked for several years.
        val gameIds = years.map { it.gameId }.distinct()
        val cachedGames = gameRepository.cachedGames(gameIds)

        val items = mutableListOf<GotySelectionItem>()
        val gotyYears = UserGameOfTheYearHelper.gameOfTheYearYears(game)
        // The runnerUp flag splits the user's entries for this game into winner years and
        // runner-up years.
        val selectedYears = years.filter { it.gameId == game.id && !it.runnerUp }.map { it.year }
        val runnerUpSelectedYears = years.filter { it.gameId == game.id && it.runnerUp }.map { it.year }
        gotyYears.forEach { year ->
            val finalGame = UserGameOfTheYearHelper.gameOfTheYearGame(years, cachedGames, year)
            items.add(
                GotySelectionItem(
                    year = year,
                    currentGame = finalGame?.name ?: "",
                    winner = selectedYears.contains(year),
                    runnerUp = runnerUpSelectedYears.contains(year),
                    gameId = finalGame?.id ?: ""
                )
            )
        }

        return items
    }
}
