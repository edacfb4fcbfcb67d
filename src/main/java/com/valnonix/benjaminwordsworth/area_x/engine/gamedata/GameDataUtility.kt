/*
 * Builds display data for one game in one territory: a label-to-value map of details, a list of
 * game modes parsed from the stored CSV, and the run of years in which the game can count for game
 * of the year. metaData calls gameModes. Both metaData and gameOfTheYearYears read release dates
 * through the shared releaseUtil.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.gamedata

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameMode
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import java.util.Calendar

class GameDataUtility(val game: Game, val territory: Territory) {
    val releaseUtil = ReleaseDateUtility()

    /**
     * Keys come out in insertion order: genre, developer, publisher, first release, then one entry
     * per game mode with the localized "yes" as its value. Empty fields and a null first-release
     * string add no entry.
     */
    fun metaData(): LinkedHashMap<String, String> {
        val meta = linkedMapOf<String, String>()

        if (game.genres.isNotEmpty()) {
            meta["Genre"] = game.genres
        }

        if (game.developers.isNotEmpty()) {
            meta["Developer"] = game.developers
        }

        if (game.publishers.isNotEmpty()) {
            meta["Publisher"] = game.publishers
        }

        releaseUtil.firstReleaseDateString(game, territory)?.let { firstReleaseDate ->
            meta[AppContext.instance.getString(R.string.game_details_first_release_title)] = firstReleaseDate
        }

        gameModes().forEach { gameMode ->
            meta[gameMode.name(AppContext.instance)] = AppContext.instance.getString(R.string.yes)
        }

        return meta
    }

    fun gameModes(): List<GameMode> {
        // Entries are trimmed and blanks are skipped, so an empty CSV gives an empty list. A
        // non-numeric entry makes toInt throw NumberFormatException, and codes that map to
        // GameMode.NONE are dropped.
        return game.gameModesCsv.split(",").map { it.trim() }.mapNotNull { gameModeCsv ->
            if (gameModeCsv.isNotEmpty()) {
                val gameMode = GameMode.mode(gameModeCsv.toInt())
                when (gameMode) {
                    GameMode.NONE -> null
                    else -> gameMode
                }
            } else {
                null
            }
        }
    }

    fun gameOfTheYearYears(): List<Int> {
        val applicableDates = ArrayList<GameReleaseDate>()
        applicableDates += game.releaseDates

        val originalReleaseDate = game.originalReleaseDate
        // The original release date joins the per-platform dates as one more candidate, unless
        // dateFromString returns null.
        releaseUtil.dateFromString(
            originalReleaseDate,
            game,
            territory,
            PlatformType.ALL,
            0
        )?.let { originalGameReleaseDate ->
            applicableDates.add(originalGameReleaseDate)
        }

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // currentYear + 1 stands for "no valid year found". Only years above 1960, not after the
        // current year and not equal to 3000 can lower it.
        var firstYear = currentYear + 1
        applicableDates.forEach { date ->
            val dc = releaseUtil.dateComponents(date)
            if (dc.year != 3000 && (dc.year > 1960 && dc.year <= currentYear)) {
                firstYear = minOf(
                    firstYear,
                    dc.year
                )
            }
        }

        // If the earliest valid year is three below the current year, four years come back. If it
        // equals the current year, that year is returned only when the game is out on any platform
        // in any territory. Otherwise the list is empty.
        return when {
            firstYear < currentYear -> {
                val result = arrayListOf(*IntRange(firstYear, currentYear).toList().toTypedArray())
                result
            }
            releaseUtil.isGameOut(game, PlatformType.ALL, Territory.ANY) && firstYear == currentYear -> {
                return arrayListOf(currentYear)
            }
            else -> {
                arrayListOf()
            }
        }
    }
}
