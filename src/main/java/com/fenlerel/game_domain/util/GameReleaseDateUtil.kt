/*
 * Parses the free-form date strings of GameReleaseDate records ("TBA", a quarter form such as "Q3,
 * 2024", or slash-separated parts read from the end) into DateComponents. It then turns them into
 * java.util.Date values, display text and day counts relative to now. The selection functions pick
 * one GameReleaseDate from a Game's releaseDates by platform and territory, falling back to the
 * game's originalReleaseDate string. The chosen record then feeds dateFrom and
 * differenceInDaysFromNow for countdowns and isGameOut, and dateDisplayText for labels. The object
 * keeps no state, but most calls read the current time and default Calendar, so results change as
 * the clock moves.
 */
package com.fenlerel.game_domain.util

import android.content.Context
import com.fenlerel.core_domain.domain.constants.DateConstants
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.R
import com.fenlerel.game_domain.model.game.DateComponents
import com.fenlerel.game_domain.model.game.EarlyAccessProgram
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

object GameReleaseDateUtil {
    /**
     * Builds the latest moment a release could fall on. A quarter becomes the quarter's last day
     * at 01:00, a month-only date becomes that month's last day, and a month outside 1..12 becomes
     * December 31. For example, "Q2, 2024" gives June 30 2024 01:00 and "2/2024" gives February 29
     * 2024 00:00. Seconds and milliseconds are not set, so they keep the values of the moment
     * Calendar.getInstance() was called.
     */
    fun dateFrom(date: GameReleaseDate): Date {
        val calendar = Calendar.getInstance()
        var hour = 0
        val dateComps = dateComponents(date)
        // Quarters are only used when a year was parsed; the 01:00 hour marks dates derived from a
        // quarter, while every other date stays at midnight.
        if (dateComps.quarter > 0 && dateComps.year != DateConstants.YearUnknown) {
            hour = 1
            if (dateComps.quarter == 1) {
                dateComps.day = 31
                dateComps.month = 3
            } else if (dateComps.quarter == 2) {
                dateComps.day = 30
                dateComps.month = 6
            } else if (dateComps.quarter == 3) {
                dateComps.day = 30
                dateComps.month = 9
            } else {
                dateComps.day = 31
                dateComps.month = 12
            }
        }
        // A known month with no day takes its last day, so "3/2024" becomes March 31.
        if (dateComps.day == DateConstants.DaysUnknown && dateComps.month <= 12 && dateComps.month > 0) {
            dateComps.day = daysInMonth(dateComps.month, dateComps.year)
        }
        if (dateComps.month > 12 || dateComps.month <= 0) {
            dateComps.day = 31
            dateComps.month = 12
        }
        // Calendar months are zero-based, hence month - 1.
        calendar.set(dateComps.year, dateComps.month - 1, dateComps.day, hour, 0)
        return calendar.time
    }

    /**
     * Uses the device's territory, and passes preferLatestDate through to the timestamp-sorted
     * last resort in releaseDateForGame.
     */
    fun date(game: Game, platform: Platform, preferLatestDate: Boolean): Date? {
        val relDate = releaseDateForGame(
            game = game,
            platform = platform,
            territory = TerritoryUtil.deviceTerritory(),
            preferLatestDate = preferLatestDate
        )

        return if (relDate != null) dateFrom(relDate) else null
    }

    /**
     * Returns the parsed year only when it is below DateConstants.YearUnknown; otherwise it
     * returns null.
     */
    fun year(date: GameReleaseDate): Int? {
        val dateComps = dateComponents(date)
        return if (dateComps.year < DateConstants.YearUnknown) {
            dateComps.year
        } else null
    }

    /**
     * Midnight date used only when a day and month could be read. Day above 31, month above 12 or
     * an unknown year give null instead of the end-of-period guess that dateFrom makes.
     */
    fun exactDate(date: GameReleaseDate): Date? {
        val calendar = Calendar.getInstance()
        val dateComps = dateComponents(date)
        return if (dateComps.day > 31 || dateComps.month > 12 || dateComps.year == DateConstants.YearUnknown) {
            null
        } else {
            calendar.set(dateComps.year, dateComps.month - 1, dateComps.day, 0, 0)
            calendar.time
        }
    }

    /**
     * Case-insensitive, so "TBA", "tba" and "Tba" all match; a null string is not TBA.
     */
    fun isDateTBA(date: GameReleaseDate): Boolean {
        return if (date.date != null) {
            date.date!!.lowercase() == "tba"
        } else {
            false
        }
    }

    /**
     * TBA short-circuits with unknown day, month and year and quarter 0. Integer.parseInt throws
     * NumberFormatException on non-numeric parts, and nothing here catches it.
     */
    fun dateComponents(date: GameReleaseDate): DateComponents {
        val tba = isDateTBA(date)
        val currentYear = DateConstants.YearUnknown
        if (tba) {
            return DateComponents(DateConstants.DaysUnknown, DateConstants.MonthUnknown, currentYear, 0, tba)
        }
        var quarter = 0
        var day = DateConstants.DaysUnknown
        var month = DateConstants.MonthUnknown
        var year = currentYear
        if (date.date != null && date.date!!.isNotEmpty()) {
            // Quarter form: the quarter is read only when there are exactly two comma parts, by
            // dropping the first character of part one ("Q3" becomes 3). The year always comes
            // from the last part, and quarters above 4 are clamped to 4.
            if (date.date!!.lowercase().startsWith("q")) {
                val components = date.date!!.split(",").map { it.trim() }
                if (components.count() == 2) {
                    val quarterStr = components[0].removeRange(0..0)
                    println(quarterStr)
                    quarter = Integer.parseInt(quarterStr)
                }
                year = Integer.parseInt(components.last())
                if (quarter > 4) {
                    quarter = 4
                }
            } else {
                // Slash form read from the right: the last part is the year, then the month, then
                // the day. "15/8/2024" gives day 15, month 8, year 2024, while "8/2024" leaves the
                // day unknown. Parts beyond the third from the end are ignored.
                val components = date.date!!.split("/").map { it.trim() }
                for (i in components.indices) {
                    when(i) {
                        0 -> year = Integer.parseInt(components[components.count() - 1])
                        1 -> month = Integer.parseInt(components[components.count() - 2])
                        2 -> day = Integer.parseInt(components[components.count() - 3])
                    }
                }
            }
        }
        // Two-digit years pivot at 50: "98" becomes 1998, and "24" or "50" become 2024 and 2050.
        if (year < 100) {
            if (year > 50) {
                year += 1900
            } else {
                year += 2000
            }
        }
        return DateComponents(day, month, year, quarter, tba)
    }

    /**
     * Wraps a raw string as a GameReleaseDate with an empty first field and no early-access
     * program. An empty string still produces a record; only null yields null.
     */
    fun dateFromString(dateString: String?, game: Game, territory: Territory, platform: Platform, timeStamp: Int) : GameReleaseDate? {
        if (dateString == null) return null

        return GameReleaseDate(
            "",
            game.id,
            platform,
            dateString,
            territory,
            timeStamp.toDouble(),
            EarlyAccessProgram.NONE
        )
    }

    /**
     * Filters by territory (ANY matches all) and platform (ALL matches all), then keeps the entry
     * with the smallest differenceInDaysFromNow. Past dates are negative, so the oldest release
     * wins, for example -100 days beats +30 days. On ties the first entry is kept, and an empty
     * match gives null.
     */
    fun releaseDateFromDates(game: Game, territory: Territory, platform: Platform): GameReleaseDate? {
        game.releaseDates ?: return null
        val possibleDates = game.releaseDates.filter {
            (it.territory == territory || territory == Territory.ANY)
                    && (platform == it.platform || platform == Platform.ALL)
        }

        var timeNow = Double.MAX_VALUE
        var chosenTimeStamp: GameReleaseDate? = null

        for (possibleDate in possibleDates) {
            val daysRemaining = differenceInDaysFromNow(possibleDate)

            if (daysRemaining < timeNow) {
                timeNow = daysRemaining
                chosenTimeStamp = possibleDate
            }
        }

        return chosenTimeStamp
    }

    /**
     * Tries the requested platform and territory first, then Platform.ALL with Territory.ANY. It
     * returns the first candidate that exactDate can turn into a day-precise Date.
     */
    fun anyDate(game: Game?, platform: Platform, territory: Territory): Date? {
        if (game == null) {
            return null
        }
        val any = releaseDateForGame(game, platform, territory)
        if (any != null) {
            val exactDate = exactDate(any)
            if (exactDate != null) {
                return exactDate
            }
        }
        val worldwide = releaseDateForGame(game, Platform.ALL, Territory.ANY)
        if (worldwide != null) {
            val exactDate = exactDate(worldwide)
            if (exactDate != null) {
                return exactDate
            }
        }
        return null
    }

    /**
     * releaseDateForGame already falls back to originalReleaseDate when releaseDates is empty.
     * This extra fallback covers a non-empty list in which nothing matched.
     */
    fun mostAccurateDateForGame(game: Game, platform: Platform, territory: Territory): GameReleaseDate? {
        val relDate =
            releaseDateForGame(game = game, platform = platform, territory = territory)

        if (relDate != null) {
            return relDate
        }

        return dateFromString(game.originalReleaseDate, game, territory, platform, 0)
    }

    /**
     * Resolution order: first, with an empty list, wrap originalReleaseDate. Next, resolve the
     * platform through correctPlatform. For ALL, take the first ALL entry in the territory.
     * Otherwise take the nearest entry for the territory, then the nearest WORLDWIDE one. The last
     * resort scans entries sorted by timestamp.
     */
    fun releaseDateForGame(game: Game, platform: Platform, territory: Territory, preferLatestDate: Boolean = true): GameReleaseDate? {
        if (game.releaseDates.isEmpty()) {
            val releaseDate = game.originalReleaseDate

            return dateFromString(releaseDate, game, territory, platform, 0)
        }

        val possibleDatesPlatform = platform.correctPlatform(game.releaseDates)

        if (possibleDatesPlatform == Platform.ALL) {
            // check for country

            game.releaseDates.firstOrNull {
                (it.territory == territory || territory == Territory.ANY)
                        && it.platform == possibleDatesPlatform
            }?.let { return it }
        } else {
            val releaseDate: GameReleaseDate? = releaseDateFromDates(
                game = game,
                territory = territory,
                platform = possibleDatesPlatform
            )

            if (releaseDate != null) {
                return releaseDate
            }

            var worldwideDate: GameReleaseDate? = null

            if (releaseDate == null) {
                worldwideDate = releaseDateFromDates(
                    game = game,
                    territory = Territory.WORLDWIDE,
                    platform = possibleDatesPlatform
                )
            }

            if (worldwideDate != null) {
                return worldwideDate
            }
        }

        // By default the newest timestamp is tried first; preferLatestDate = false starts from the
        // oldest.
        val sorted = if (preferLatestDate) {
            game.releaseDates.sortedByDescending { it.timestamp }
        } else {
            game.releaseDates.sortedBy { it.timestamp }
        }

        // For ALL or NONE, any entry in the territory, or a WORLDWIDE one, is accepted. For a
        // concrete platform, the first entry for that platform is returned whatever its territory.
        if (possibleDatesPlatform == Platform.ALL || possibleDatesPlatform == Platform.NONE) {
            for (possibleDate in sorted) {
                if (possibleDate.territory == territory || territory == Territory.ANY || possibleDate.territory == Territory.WORLDWIDE) {
                    return possibleDate
                }
            }
        } else {
            for (possibleDate in sorted) {
                if (possibleDate.platform == possibleDatesPlatform) {
                    return possibleDate
                }
            }
        }

        return null
    }

    /**
     * An empty releaseDates list counts as released. Otherwise the game is out when the
     * end-of-period date from dateFrom is past or today, so "Q3 2024" only counts as out from
     * September 30.
     */
    fun isGameOut(game: Game, platform: Platform, territory: Territory): Boolean {
        game.releaseDates
        return when {
            game.releaseDates.isEmpty() -> {
                true
            }
            else -> {
                val relData = mostAccurateDateForGame(game, platform, territory)

                if (relData != null) {
                    val exactDate = dateFrom(relData)

                    differenceInDaysFromNow(relData) < 0.0 || isDateToday(exactDate)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Uses the given date, else originalReleaseDate, and returns Int.MAX_VALUE when neither
     * exists. toInt truncates toward zero, so both 0.9 and -0.5 days become 0.
     */
    fun approxDaysUntilRelease(date: GameReleaseDate?, game: Game, platform: Platform, territory: Territory): Int {
        val approxDays = if (date != null) {
            differenceInDaysFromNow(date)
        } else {
            val possibleRelease = game.originalReleaseDate
            val possibleDate = dateFromString(possibleRelease, game, territory, platform,0) ?: return Int.MAX_VALUE

            differenceInDaysFromNow(possibleDate)
        }

        return approxDays.toInt()
    }

    /**
     * Same computation as the overload above, but looks up the date itself through
     * mostAccurateDateForGame.
     */
    fun approxDaysUntilRelease(game: Game, platform: Platform, territory: Territory): Int {
        val relData = mostAccurateDateForGame(game, platform, territory)
        val approxDays = if (relData != null) {
            differenceInDaysFromNow(relData)
        } else {
            val date = game.originalReleaseDate
            val possibleDate = dateFromString(date, game, territory, platform,0) ?: return Int.MAX_VALUE

            differenceInDaysFromNow(possibleDate)
        }

        return approxDays.toInt()
    }

    /**
     * Long-form text of originalReleaseDate (for example "August 15th 2024"), or null when that
     * string is empty.
     */
    fun firstReleaseDateString(game: Game, territory: Territory): String? {
        return if (game.originalReleaseDate.isNotEmpty()
            && dateFromString(game.originalReleaseDate, game, territory, Platform.ALL, 0) != null) {

            val date = dateFromString(game.originalReleaseDate, game, territory, Platform.ALL, 0)
            date?.dateDisplayText(shortText = false, dayOfWeek = false)
        } else {
            null
        }
    }

    fun firstReleaseDateStringOrDefault(game: Game, territory: Territory, default: UIText): UIText {
        val firstReleaseDateString = firstReleaseDateString(game, territory)

        return if (firstReleaseDateString != null) {
            UIText.DynamicString(firstReleaseDateString)
        } else {
            default
        }
    }

    /**
     * One entry per game platform. A released date gets the localized "out" string appended after
     * two spaces, and a missing date gets that string alone. HashMap does not preserve platform
     * order.
     */
    fun allReleaseDatesForGame(game: Game, territory: Territory, context: Context): MutableMap<Platform, String> {
        val platforms: MutableMap<Platform, String> = HashMap()
        val outString = context.getString(R.string.release_date_out)

        for (platform in game.platforms) {
            val date = releaseDateForGame(game, platform, territory)

            if (date != null) {
                if (isGameOut(game, platform, territory)) {
                    platforms[platform] = String.format("%s  %s", date.dateDisplayText(shortText = false, dayOfWeek = false), outString)
                } else {
                    platforms[platform] = date.dateDisplayText(shortText = false, dayOfWeek = false)
                }
            } else {
                platforms[platform] = outString
            }
        }

        return platforms
    }

    /**
     * Compares the end-of-period dates from dateFrom, so two dates in the same quarter both
     * resolve to the quarter's last day and match.
     */
    fun isReleaseDateOnSameDay(dateA: GameReleaseDate, dateB: GameReleaseDate): Boolean {
        val calendarA = Calendar.getInstance(); calendarA.time = dateFrom(dateA)
        val calendarB = Calendar.getInstance(); calendarB.time = dateFrom(dateB)

        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR) &&
                calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Skips the ALL and NONE pseudo-platforms and keeps the order of game.platforms; platforms
     * with no date get "Out".
     */
    fun allReleaseDates(game: Game, territory: Territory, shortText: Boolean): List<Pair<Platform, String>> {
        val platforms = mutableListOf<Pair<Platform, String>>()
        val selectablePlatforms = game.platforms.filter { it != Platform.ALL && it != Platform.NONE }

        for (platform in selectablePlatforms) {
            val relData = mostAccurateDateForGame(game, platform, territory)

            if (relData != null) {
                platforms.add(Pair(platform, relData.dateDisplayText(shortText, dayOfWeek = false)))
            } else {
                platforms.add(Pair(platform, "Out"))
            }
        }

        return platforms
    }

    /**
     * Date text takes priority; "Out" or "TBA" is only reached when no date record could be found.
     */
    fun dateStringForGame(game: Game, platform: Platform, territory: Territory, shortText: Boolean, dayOfWeek: Boolean): String {
        val date = mostAccurateDateForGame(game, platform, territory); return when {
            date != null -> date.dateDisplayText(shortText, dayOfWeek)
            isGameOut(game, platform, territory) -> "Out"
            else -> "TBA"
        }
    }

    /**
     * Coarse labels by truncated day count: above 4000 gives blank, above 365 gives "Over a Year",
     * above 273 gives "Over 9 Months" and above 182 gives "Over 6 Months". Closer dates show a
     * count only with a known day and month, so 40.7 days shows "40 days". Counts of 1 or less
     * that are not out show "1 day".
     */
    fun countdownStringForGame(game: Game, platform: Platform, territory: Territory): String {
        val date = mostAccurateDateForGame(game, platform, territory)
        val approxCount = approxDaysUntilRelease(date, game, platform, territory)

        if (date == null) {
            return ""
        }

        val dateComps = dateComponents(date)

        when {
            approxCount < 1 && isGameOut(game, platform, territory) -> {
                return "Out"
            }
            approxCount > 4000 -> {
                return ""
            }
            approxCount > 365 -> {
                return "Over a Year"
            }
            approxCount > 273 -> {
                return "Over 9 Months"
            }
            approxCount > 182 -> {
                return "Over 6 Months"
            }
        }

        if (dateComps.month == DateConstants.MonthUnknown || dateComps.day == DateConstants.DaysUnknown) {
            return ""
        }
        return if (approxCount <= 1) {
            "1 day"
        } else {
            "$approxCount days"
        }
    }

    /**
     * Picks the most precise label the components allow. The steps are "TBA", then "Q2 2024", then
     * "TBA 2024" (or empty without a year), then "August 2024", then "August 15th 2024". A weekday
     * name is prefixed when dayOfWeek is set and exactDate succeeds. Month names come from the
     * default locale.
     */
    private fun GameReleaseDate.dateDisplayText(shortText: Boolean, dayOfWeek: Boolean): String {
        val dateComps = dateComponents(this)

        if (isDateTBA(this)) {
            return "TBA"
        } else if (dateComps.quarter in 1..4) {
            return "Q${dateComps.quarter} ${dateComps.year}"
        } else if (dateComps.month == DateConstants.MonthUnknown) {
            return if (dateComps.year != DateConstants.YearUnknown) {
                "TBA ${dateComps.year}"
            } else {
                ""
            }
        } else if (dateComps.day == DateConstants.DaysUnknown) {
            return "${dateComps.month.nameForMonth(shortText)} ${dateComps.year}"
        }

        val exactDate = exactDate(this)
        if (dayOfWeek && exactDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = exactDate
            val dow = calendar.get(Calendar.DAY_OF_WEEK).dayOfWeek()
            if ( dow != null) {
                return "$dow ${dateComps.month.nameForMonth(shortText)} ${dateComps.day}${dateComps.day.dayOfMonthSuffix()} ${dateComps.year}"
            }
        }

        return "${dateComps.month.nameForMonth(shortText)} ${dateComps.day}${dateComps.day.dayOfMonthSuffix()} ${dateComps.year}"
    }

    /**
     * TBA gets the sentinel 9999999 so it sorts after every real date. Otherwise the millisecond
     * gap is divided by 86,400,000, so a date 36 hours ahead gives 1.5 and a past date is
     * negative.
     */
    fun differenceInDaysFromNow(date: GameReleaseDate): Double {
        return when {
            isDateTBA(date) -> {
                9999999.0
            }
            else -> {
                val currentDate = Date()

                val diff = dateFrom(date).time - currentDate.time
                diff/(24 * 60 * 60 * 1000.0)
            }
        }
    }

    /**
     * Null is treated like TBA and gets the same sentinel.
     */
    fun differenceInDaysFromNowForNewsReviews(date: GameReleaseDate?): Float {
        return if (date != null) {
            differenceInDaysFromNow(date).toFloat()
        } else {
            9999999.0f
        }
    }

    /**
     * February has 29 days whenever the year is divisible by 4. The remaining months return 30
     * when below DateConstants.MonthUnknown, and 28 otherwise.
     */
    fun daysInMonth(month: Int, year: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                31
            }
            2 -> {
                if (year % 4 == 0) {
                    29
                } else {
                    28
                }
            }
            else -> {
                if (month < DateConstants.MonthUnknown) {
                    30
                } else {
                    28
                }
            }
        }
    }

    /**
     * Expects 1..12 and indexes this - 1 into the locale's month names; other values throw
     * ArrayIndexOutOfBoundsException.
     */
    fun Int.nameForMonth(shortText: Boolean): String {
        return if (shortText) {
            DateFormatSymbols().shortMonths[this - 1]
        } else {
            DateFormatSymbols().months[this - 1]
        }
    }

    /**
     * 11 through 20 always take "th", covering 11th, 12th and 13th. Other days follow the last
     * digit, so 22 gives "nd" and 31 gives "st".
     */
    fun Int.dayOfMonthSuffix(): String {
        if (this in 11..20) {
            return "th"
        } else {
            return when (this % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK constants to English names; any other value gives null, and the
     * caller then drops the weekday prefix.
     */
    private fun Int.dayOfWeek(): String? {
        return when(this) {
            (Calendar.SUNDAY) -> {
                "Sunday"
            }
            (Calendar.MONDAY) -> {
                "Monday"
            }
            (Calendar.TUESDAY) -> {
                "Tuesday"
            }
            (Calendar.WEDNESDAY) -> {
                "Wednesday"
            }
            (Calendar.THURSDAY) -> {
                "Thursday"
            }
            (Calendar.FRIDAY) -> {
                "Friday"
            }
            (Calendar.SATURDAY) -> {
                "Saturday"
            }
            else -> null
        }
    }

    /**
     * Same day means equal day-of-year and year in the default time zone.
     */
    fun isDateToday(date: Date): Boolean {
        val calendar = Calendar.getInstance(); val calendar2 = Calendar.getInstance()
        calendar.time = date
        calendar2.time = Date()
        return calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }

    /**
     * When the platform has lower platforms for release dates, it keeps itself if any release
     * names it directly. Otherwise it takes the first lower platform, in list order, that has a
     * release, and falls back to itself.
     */
    private fun Platform.correctPlatform(releases: List<GameReleaseDate>): Platform {
        val platforms = this.getLowerPlatformsForReleaseDates(); return when {
            platforms.isEmpty() -> {
                this
            }
            else -> {
                val findSelfDate = releases.firstOrNull { it.platform == this }

                if (findSelfDate != null) {
                    return this
                }

                for (cat in platforms) {
                    val date = releases.firstOrNull { it.platform == cat }

                    if (date != null) {
                        return cat
                    }
                }

                this
            }
        }
    }
}
