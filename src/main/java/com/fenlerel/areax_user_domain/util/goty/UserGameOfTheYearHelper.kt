/*
 * Works out a user's game-of-the-year picks, where each year has one winner and may have
 * runner-ups. The remove and update methods save nothing themselves. They compare the stored picks
 * with the requested ones and return what to save, what to delete and the resulting list.
 * gameOfTheYearYears gives the years a game can be picked for. gameOfTheYearGame finds the game to
 * show for a year.
 */
package com.fenlerel.areax_user_domain.util.goty

import com.fenlerel.areax_user_domain.model.goty.GameOfTheYear
import com.fenlerel.core_domain.domain.extensions.component
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.game_domain.util.TerritoryUtil
import java.util.Calendar
import java.util.Date

object UserGameOfTheYearHelper {
    /**
     * Keeps picks for other games and takes out this game's pick. If several picks match, the last
     * one is returned, and if none match, the second value is null.
     */
    fun removeGameOfTheYear(
        game: Game,
        currentGotys: List<GameOfTheYear>
    ) : Pair<List<GameOfTheYear>, GameOfTheYear?> {
        val gamesToSave = mutableListOf<GameOfTheYear>()
        var gameToDelete: GameOfTheYear? = null
        currentGotys.forEach {
            if (it.gameId != game.id) {
                gamesToSave.add(it)
            } else {
                gameToDelete = it
            }
        }

        return Pair(gamesToSave, gameToDelete)
    }

    fun updateGameOfTheYearSelections(
        gameId: String,
        newGotys: List<GameOfTheYear>,
        currentGotys: List<GameOfTheYear>,
        userId: String
    ) : UserGameOfTheYearResult {
        val currentGotyMutable = mutableListOf<GameOfTheYear>()
        val gotysToSave = mutableListOf<GameOfTheYear>()
        val gotysToDelete = mutableListOf<GameOfTheYear>()

        currentGotys.forEach { currentGoty ->

            var gotyExists = false
            // A new winner for the same year but for another game replaces the current winner.
            // Runner-ups are never replaced here. The replaced pick is left out of the updated
            // list but is not added to the delete list.
            newGotys.forEach { newGoty ->
                if (newGoty.year == currentGoty.year && !currentGoty.runnerUp && !newGoty.runnerUp && newGoty.gameId != currentGoty.gameId) { // replace
                    gotyExists = true
                    val replaced = GameOfTheYear(newGoty.gameId, userId, newGoty.year, false)
                    currentGotyMutable.add(replaced)
                    gotysToSave.add(replaced)
                }
            }

            if (!gotyExists) currentGotyMutable.add(currentGoty)
        }

        // Adds a runner-up unless the same game is already runner-up for that year. Adds a winner
        // only if that year still has no winner, so a winner replaced above is not added twice.
        newGotys.forEach { newGoty ->

            if (newGoty.runnerUp) {
                val exists = currentGotyMutable.firstOrNull { it.year == newGoty.year && it.gameId == newGoty.gameId && it.runnerUp }
                if (exists == null) {
                    val add = GameOfTheYear(newGoty.gameId, userId, newGoty.year, true)
                    currentGotyMutable.add(add)
                    gotysToSave.add(add)
                }

            } else {
                val exists = currentGotyMutable.firstOrNull { it.year == newGoty.year && !it.runnerUp }
                if (exists == null) {
                    val add = GameOfTheYear(newGoty.gameId, userId, newGoty.year, false)
                    currentGotyMutable.add(add)
                    gotysToSave.add(add)
                }
            }
        }

        // filter returns a copy, so removing from currentGotyMutable inside forEach is allowed.
        // Picks for gameId whose year and runner-up flag are missing from newGotys are deleted.
        currentGotyMutable.filter { it.gameId == gameId }.forEach { goty ->
            val matched = newGotys.firstOrNull { it.year == goty.year && it.runnerUp == goty.runnerUp }
            if (matched == null) {
                currentGotyMutable.remove(goty)
                gotysToDelete.add(goty)
            }
        }

        return UserGameOfTheYearResult(gotysToSave, gotysToDelete, currentGotyMutable)
    }

    fun gameOfTheYearYears(game: Game) : List<Int> {
        val dates = game.releaseDates.toMutableList()
        if (game.originalReleaseDate.isNotBlank()) GameReleaseDateUtil.dateFromString(game.originalReleaseDate, game, TerritoryUtil.deviceTerritory(), Platform.ALL, 0)?.let { dates.add(it) }

        // 3000 only shows that no release year has been found yet. If no year is found, the range
        // starts at 1980.
        var initialYear = 3000
        dates.forEach {
            val releaseYear = GameReleaseDateUtil.year(it)
            if (releaseYear != null && releaseYear < initialYear) initialYear = releaseYear
        }
        if (initialYear == 3000) initialYear = 1980

        val currentDate = Date()
        val currentYear = currentDate.component(Calendar.YEAR)
        // For example, an earliest year of 2018 with a current year of 2021 gives 2021, 2020,
        // 2019, 2018. A start year that is not before the current year gives only the current
        // year.
        if (currentYear > initialYear) return (initialYear until currentYear+1).toList().reversed() else return listOf(currentYear)
    }

    fun gameOfTheYearGame(
        gotys: List<GameOfTheYear>,
        games: List<Game>,
        year: Int
    ) : Game? {
        // The winner's game comes first, then a runner-up's. A year with no pick, or a game
        // missing from games, gives null.
        val gotyId = gotys.firstOrNull { it.year == year && !it.runnerUp }?.gameId ?: gotys.firstOrNull { it.year == year && it.runnerUp }?.gameId
        if (!gotyId.isNullOrBlank()) {
            return games.firstOrNull { it.id == gotyId }
        }

        return null
    }
}
