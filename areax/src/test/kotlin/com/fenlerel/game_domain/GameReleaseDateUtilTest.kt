/*
 * Tests how GameReleaseDateUtil picks a release date for a platform and territory, and how it
 * reads date strings. The fixture game has three dates for one of its two platforms, each in a
 * different territory. The date helper fills the fields the tests ignore (timestamp 0.0, no early
 * access program), and chosen reduces each pick to the date's id, so every assertion reads as a
 * territory-to-id mapping. Later tests copy the game with other dates to cover partial dates,
 * quarters, placeholders, fallback and countdowns.
 */
package com.fenlerel.game_domain

import com.fenlerel.game_domain.model.game.EarlyAccessProgram
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class GameReleaseDateUtilTest {

    private fun date(id: String, platform: Platform, date: String, territory: Territory) =
        GameReleaseDate(id, "g1", platform, date, territory, 0.0, EarlyAccessProgram.NONE)

    /**
     * Only PS4 has dates. The worldwide one, 10/01/2020, is the earliest, and EU is the latest, at
     * 01/02/2020.
     */
    private val game = Game("g1", "Game").copy(
        platforms = listOf(Platform.PS4, Platform.PS5),
        originalReleaseDate = "2019",
        releaseDates = listOf(
            date("eu", Platform.PS4, "01/02/2020", Territory.EU),
            date("us", Platform.PS4, "15/01/2020", Territory.USA),
            date("ww", Platform.PS4, "10/01/2020", Territory.WORLDWIDE),
        )
    )

    private fun chosen(platform: Platform, territory: Territory) =
        GameReleaseDateUtil.releaseDateForGame(game, platform, territory)?.id

    @Test
    fun releaseDateIsChosenByTerritoryWithWorldwideFallback() {
        assertEquals("eu", chosen(Platform.PS4, Territory.EU))
        // Japan has no date of its own, so the worldwide date is picked.
        assertEquals("ww", chosen(Platform.PS4, Territory.JAPAN))
        // Any territory takes the earliest date.
        assertEquals("ww", chosen(Platform.PS4, Territory.ANY))
        // PS5 has no dates of its own, so the PS4 dates stand for it.
        assertEquals("us", chosen(Platform.PS5, Territory.USA))
    }

    @Test
    fun dateStringsAreReadFromTheEnd() {
        // "06/24" is read from the end: 24 becomes the year 2024 and 06 the month. The day is
        // reported as 32 and the quarter as 0.
        val components = GameReleaseDateUtil.dateComponents(date("", Platform.PS4, "06/24", Territory.EU))
        assertEquals(listOf(32, 6, 2024, 0), listOf(components.day, components.month, components.year, components.quarter))
        // "Q3, 2025" yields quarter 3 and year 2025.
        val quarter = GameReleaseDateUtil.dateComponents(date("", Platform.PS4, "Q3, 2025", Territory.EU))
        assertEquals(listOf(3, 2025), listOf(quarter.quarter, quarter.year))
        // A lowercase "tba" date is shown as "TBA".
        assertEquals("TBA", GameReleaseDateUtil.dateStringForGame(
            game.copy(releaseDates = listOf(date("", Platform.PS4, "tba", Territory.EU))),
            Platform.PS4, Territory.EU, shortText = false, dayOfWeek = false
        ))
        // With no release dates the original release date is used.
        assertEquals("2019", GameReleaseDateUtil.releaseDateForGame(game.copy(releaseDates = emptyList()), Platform.PS4, Territory.EU)?.date)
    }

    @Test
    fun thirdQuarterEndsOnTheThirtiethOfSeptember() {
        val end = Calendar.getInstance()
        // For a quarter string, dateFrom returns the last day of that quarter.
        end.time = GameReleaseDateUtil.dateFrom(date("", Platform.PS4, "Q3, 2025", Territory.EU))
        assertEquals(listOf(30, Calendar.SEPTEMBER), listOf(end.get(Calendar.DAY_OF_MONTH), end.get(Calendar.MONTH)))
    }

    @Test
    fun gameOutTomorrowCountsDownOneDay() {
        // Built from the current clock, so the date is always tomorrow relative to when the test
        // runs.
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        // Formatted as day/month/year to match the fixture strings. Calendar months start at 0,
        // hence the + 1.
        val text = "%02d/%02d/%d".format(
            tomorrow.get(Calendar.DAY_OF_MONTH), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.YEAR)
        )
        val upcoming = game.copy(releaseDates = listOf(date("eu", Platform.PS4, text, Territory.EU)))
        // A date one day ahead gives the countdown text "1 day".
        assertEquals("1 day", GameReleaseDateUtil.countdownStringForGame(upcoming, Platform.PS4, Territory.EU))
    }
}
