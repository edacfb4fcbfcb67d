/*
 * Turns release-date strings on a game's release-date records into calendar dates, day counts from
 * now and display text. Each record's text is parsed by dateComponents into day, month, year and
 * quarter, with 32, 13 and 3000 marking an unknown day, month or year; dateFrom and exactDate
 * build a Date from those parts. releaseDateForGame and mostAccurateDateForGame pick one record
 * for a platform and territory, falling back to the game's originalReleaseDate. The countdown,
 * "out" and per-platform text methods then combine that chosen record with differenceInDaysFromNow
 * and dateDisplayText. No state is kept between calls; "now" and the Calendar use the device clock
 * and default time zone.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.gamedata

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.DateComponents
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

class ReleaseDateUtility
{
    // Always returns a Date, even for vague text, by resolving unknown parts to the latest day
    // they could mean. For example "Q2, 2021" gives June 30 2021 at 01:00, "03/2024" gives March
    // 31 2024, and TBA text (month 13, year 3000) gives December 31 3000.
    fun dateFrom(date: GameReleaseDate): Date {
        var quarter = false

        val calendar = Calendar.getInstance()

        val dateComponents = dateComponents(date)

        // A quarter in year 3000 is not expanded here and falls through to the month-13 rule
        // below.
        if (dateComponents.quarter > 0 && dateComponents.year != 3000)
        {
            quarter = true

            when (dateComponents.quarter)
            {
                1 -> {
                    dateComponents.day = 31
                    dateComponents.month = 3
                }
                2 -> {
                    dateComponents.day = 30
                    dateComponents.month = 6
                }
                3 -> {
                    dateComponents.day = 30
                    dateComponents.month = 9
                }
                else -> {
                    dateComponents.day = 31
                    dateComponents.month = 12
                }
            }
        }

        // Day 32 means the day is unknown, so the last day of a known month is used.
        if (dateComponents.day == 32 && dateComponents.month <= 12 && dateComponents.month > 0)
        {
            dateComponents.day = daysInMonth(dateComponents.month, dateComponents.year)
        }

        if (dateComponents.month > 12 || dateComponents.month <= 0)
        {
            dateComponents.day = 31
            dateComponents.month = 12
        }

        // Quarter-derived dates get hour 1 instead of 0. The five-argument Calendar.set does not
        // reset seconds or milliseconds, so those keep the current time's values.
        calendar.set(dateComponents.year, dateComponents.month - 1, dateComponents.day, if (quarter) 1 else 0, 0)

        return calendar.time
    }

    // Returns a date only when day, month and year are all known. Quarter strings also give null,
    // because dateComponents leaves their day at 32 and month at 13.
    fun exactDate(date: GameReleaseDate): Date?
    {
        val calendar = Calendar.getInstance()

        val dateComponents = dateComponents(date)

        if (dateComponents.day > 31 || dateComponents.month > 12 || dateComponents.year == 3000)
        {
            return null
        }

        calendar.set(dateComponents.year, dateComponents.month - 1, dateComponents.day, 0, 0)

        return calendar.time
    }

    fun isDateTBA(date: GameReleaseDate): Boolean
    {
        // The comparison ignores case, so "TBA" and "Tba" also count.
        return date.date?.toLowerCase() == "tba"
    }

    // Parses the record's text into parts, starting every part at its unknown value. TBA text
    // returns those unknown values at once with the TBA flag set.
    fun dateComponents(date: GameReleaseDate): DateComponents
    {
        val isTBA = isDateTBA(date)

        var year = 3000
        var month = 13
        var day = 32
        var quarter = 0

        if (isTBA) {
            return DateComponents(day, month, year, quarter, isTBA)
        }

        val dateString = date.date

        if (dateString.isNotEmpty())
        {
            // Quarter form: "Q3, 2021" splits on the comma into "Q3" and "2021". Dropping the
            // first character leaves "3", and the last piece is read as the year.
            if (dateString.toLowerCase().startsWith("q"))
            {
                val dateDataComponents = dateString.split(",").map { it.trim() }
                if (dateDataComponents.size == 2)
                {
                    val quarterString = dateDataComponents[0].removeRange(0, 1)
                    println(quarterString)
                    quarter = quarterString.toInt()

                }

                year = dateDataComponents.last().toInt()

                // Quarters above 4 are clamped to 4, so "Q7, 2021" is treated as Q4 2021.
                if (quarter > 4) {
                    quarter = 4
                }
            }
            else
            {
                // Slash form is read from the end, so the string runs day/month/year. "15/03/2021"
                // gives year 2021, month 3, day 15; "03/2021" gives month 3 and leaves the day at
                // 32; "2021" sets only the year.
                val dateDataComponents = dateString.split("/").map { it.trim() }

                for ((index, component) in dateDataComponents.withIndex())
                {
                    when (index)
                    {
                        0 -> year = dateDataComponents[dateDataComponents.count() - 1].toInt()
                        1 -> month = dateDataComponents[dateDataComponents.count() - 2].toInt()
                        2 -> day = dateDataComponents[dateDataComponents.count() - 3].toInt()
                    }
                }
            }
        }

        // Two-digit years are widened around 50: 21 becomes 2021, 51 becomes 1951, and 50 becomes
        // 2050.
        if (year < 100) {
            year = if (year > 50) (year + 1900) else (year + 2000)
        }

        return DateComponents(day, month, year, quarter, isTBA)
    }

    // Wraps a raw date string in a new record for the given game, platform and territory. The
    // record has an empty id, and the timestamp is stored as a double.
    fun dateFromString(dateString: String?, game: Game, territory: Territory, platform: PlatformType, timeStamp: Int): GameReleaseDate?
    {
        if (dateString == null) {
            return null
        }

        return GameReleaseDate("", game.id, platform, dateString, territory, timeStamp.toDouble(), null)
    }

    // Among records matching the territory (or any, with Territory.ANY) and the platform (or any,
    // with PlatformType.ALL), keeps the one with the smallest days-from-now. That is the earliest
    // resolved date, since past dates are negative. The strict comparison keeps the first record
    // on ties, and TBA records rank last at 9999999 days.
    fun releaseDateFromDates(game: Game, territory: Territory, platform: PlatformType): GameReleaseDate?
    {
        if (game.releaseDates == null) {
            return null
        }

        val platforms = PlatformUtility().platformsForGame(game)

        var dateOutput: GameReleaseDate? = null

        var daysFromNowOutput = Double.MAX_VALUE

        for (date in game.releaseDates)
        {
            if ((dateTerritory(date) == territory || territory == Territory.ANY)
                && (platform == datePlatform(date) || platform == PlatformType.ALL))
            {
                val daysFromNow = differenceInDaysFromNow(date)

                if (daysFromNow < daysFromNowOutput)
                {
                    dateOutput = date
                    daysFromNowOutput = daysFromNow
                }
            }
        }

        return dateOutput
    }

    // Tries an exact date for the requested platform and territory, then for all platforms in any
    // territory. It returns null when neither record has a full day, month and year.
    fun anyDate(game: Game?, platform: PlatformType, territory: Territory): Date?
    {
        if (game == null) {
            return null
        }

        val releaseDate = releaseDateForGame(game, platform, territory)

        if (releaseDate != null) {
            val date = exactDate(releaseDate)
            if (date != null) {
                return date
            }
        }

        val fallbackReleaseDate = releaseDateForGame(game, PlatformType.ALL, Territory.ANY)
        if (fallbackReleaseDate != null) {
            val fallbackDate = exactDate(fallbackReleaseDate)
            if (fallbackDate != null) {
                return fallbackDate
            }
        }

        return null
    }

    // Returns the chosen record, or else a record built from originalReleaseDate. That fallback is
    // null only when originalReleaseDate is null.
    fun mostAccurateDateForGame(game: Game, platform: PlatformType, territory: Territory): GameReleaseDate?
    {
        val releaseDate = releaseDateForGame(game, platform, territory)

        if (releaseDate != null) {
            return releaseDate
        }

        return dateFromString(game.originalReleaseDate, game, territory, platform, 0)
    }

    // Picks one record through ordered fallbacks. If the list is null, it builds a record from
    // originalReleaseDate. For ALL it takes the first record tagged ALL in the territory. For a
    // specific platform it takes the earliest record in the territory, then the earliest WORLDWIDE
    // one. After these steps, ALL and NONE take the first record whose territory matches or is
    // WORLDWIDE, while other platforms take the first record for that platform in any territory.
    fun releaseDateForGame(game: Game, platform: PlatformType, territory: Territory): GameReleaseDate?
    {
        if (game.releaseDates == null) {
            return dateFromString(game.originalReleaseDate, game, territory, platform, 0)
        }

        // When the VR lookup returns null, VR continues to the platform-only search at the end.
        if (platform == PlatformType.VR)
        {
            val vrReleaseDate = mostAccurateVRReleaseDateForGame(game, territory)
            if (vrReleaseDate != null) {
                return vrReleaseDate
            }
        }
        else if (platform == PlatformType.ALL)
        {
            for (date in game.releaseDates)
            {
                if ((dateTerritory(date) == territory || territory == Territory.ANY) && datePlatform(date) == platform) {
                    return date
                }
            }
        } else {
            val releaseDate = releaseDateFromDates(game, territory, platform)

            if (releaseDate != null) {
                return releaseDate
            }

            val worldWideReleaseDate = releaseDateFromDates(game, Territory.WORLDWIDE, platform)

            if (worldWideReleaseDate != null) {
                return worldWideReleaseDate
            }
        }

        // When the platform-specific steps above find nothing, territory is loosened for ALL and
        // NONE, and only the platform is matched for the rest.
        if (platform == PlatformType.ALL || platform == PlatformType.NONE)
        {
            for (date in game.releaseDates)
            {
                if (dateTerritory(date) == territory || territory == Territory.ANY || dateTerritory(date) == Territory.WORLDWIDE) {
                    return date
                }
            }
        } else {
            for (date in game.releaseDates)
            {
                if (datePlatform(date) == platform) {
                    return date
                }
            }
        }

        return null
    }

    // A game with no release records counts as out. Otherwise it is out when its chosen date
    // resolves to the past or to today. TBA records count as not out because their day count is
    // 9999999.
    fun isGameOut(game: Game, platform: PlatformType, territory: Territory): Boolean
    {
        if (game.releaseDates.isNullOrEmpty()) {
            return true
        }

        val releaseDate = mostAccurateDateForGame(game, platform, territory)

        if (releaseDate != null)
        {
            val date = dateFrom(releaseDate)

            val daysFromNow = differenceInDaysFromNow(releaseDate)

            // isDateToday covers a release later today, whose day count is still positive.
            return daysFromNow < 0.0 || isDateToday(date)
        }

        return false
    }

    // Uses the given record, else one built from originalReleaseDate, and returns Int.MAX_VALUE
    // when neither exists. toInt truncates toward zero, so 0.9 and -0.5 days both become 0.
    fun approxDaysUntilRelease(date: GameReleaseDate?, game: Game, platform: PlatformType, territory: Territory): Int
    {
        var nullableDate = date

        if (nullableDate == null)
        {
            nullableDate = dateFromString(game.originalReleaseDate, game, territory, platform, 0) ?: return Integer.MAX_VALUE
        }

        return differenceInDaysFromNow(nullableDate).toInt()
    }

    // Same result as the overload above, but it picks the record itself through
    // mostAccurateDateForGame.
    fun approxDaysUntilRelease(game: Game, platform: PlatformType, territory: Territory): Int
    {
        var releaseDate = mostAccurateDateForGame(game, platform, territory)

        if (releaseDate == null) {
            releaseDate = dateFromString(game.originalReleaseDate, game, territory, platform, 0)
            if (releaseDate == null) {
                return Integer.MAX_VALUE
            }
        }

        return differenceInDaysFromNow(releaseDate).toInt()
    }

    // Formats only the game's originalReleaseDate with the long month name, and returns null when
    // that text is empty.
    fun firstReleaseDateString(game: Game, territory: Territory): String?
    {
        if (game.originalReleaseDate.isNotEmpty()) {
            val releaseDate = dateFromString(game.originalReleaseDate, game, territory, PlatformType.ALL, 0)
            return releaseDate?.let { dateDisplayText(it, false, false) }
        }

        return null
    }

    // Builds display text for each platform of the game. A released date gets the "out" text after
    // two spaces, and a platform with no record gets only the "out" text. The result is a hash
    // map, so platform order is not kept.
    fun allReleaseDatesForGame(game: Game, territory: Territory): Map<PlatformType, String>
    {
        val releaseDateReturn = hashMapOf<PlatformType, String>()

        val platforms = PlatformUtility().platformsForGame(game)

        for (platform in platforms)
        {
            val date = releaseDateForGame(game, platform, territory)
            if (date != null)
            {
                if (isGameOut(game, platform, territory))
                {
                    val releaseDateText = String.format("%s  %s", dateDisplayText(date, false, false), AppContext.instance.getString(R.string.release_date_out))
                    releaseDateReturn[platform] = releaseDateText
                } else {
                    releaseDateReturn[platform] = dateDisplayText(date, false, false)
                }
            }
            else {
                releaseDateReturn[platform] = AppContext.instance.getString(R.string.release_date_out)
            }
        }

        return releaseDateReturn
    }

    // Compares the dates as resolved by dateFrom, so a quarter date matches only the last day of
    // its quarter.
    fun isReleaseDateOnSameDay(dateA: GameReleaseDate, dateB: GameReleaseDate): Boolean
    {
        val calendarA = Calendar.getInstance(); calendarA.time = dateFrom(dateA)
        val calendarB = Calendar.getInstance(); calendarB.time = dateFrom(dateB)

        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR) &&
                calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR)
    }

    // Keeps the order of game.platforms and skips the ALL and NONE entries. A platform with no
    // chosen record shows the "out" text.
    fun allReleaseDates(game: Game, territory: Territory, shortText: Boolean): List<Pair<PlatformType, String>>
    {
        val returnArray = mutableListOf<Pair<PlatformType, String>>()

        val platforms = game.platforms

        val filteredPlatforms = platforms.filter {
            (it != PlatformType.ALL) && (it != PlatformType.NONE)
        }

        for (platform in filteredPlatforms) {

            val date = mostAccurateDateForGame(game, platform, territory)

            if (date != null) {
                val pair = Pair(platform, dateDisplayText(date, shortText, false))
                returnArray.add(pair)
            } else {
                val pair = Pair(platform, AppContext.instance.getString(R.string.release_date_out))
                returnArray.add(pair)
            }
        }

        return returnArray
    }

    // Collects the chosen record for the matching base platform of each of the game's VR
    // platforms.
    fun mostAccurateVRReleaseDateForGame(game: Game, territory: Territory): GameReleaseDate?
    {
        val platformUtility = PlatformUtility()

        val vrPlatforms = platformUtility.vrPlatformsForGame(game)

        var dates = mutableListOf<GameReleaseDate>()

        for (platform in vrPlatforms)
        {
            val date = mostAccurateDateForGame(game, platformUtility.platformForVirtualRealityPlatform(platform), territory)
            if (date != null) {
                dates.add(date)
            }
        }

        for (date in dates)
        {
        }

        return null
    }

    // A formatted date is returned whenever a record is found. Without one, the result is "out" or
    // TBA depending on isGameOut.
    fun dateStringForGame(game: Game, platform: PlatformType, territory: Territory, shortText: Boolean, dayOfWeek: Boolean): String
    {
        val releaseDate = mostAccurateDateForGame(game, platform, territory)

        if (releaseDate != null)
        {
            return dateDisplayText(releaseDate, shortText, dayOfWeek)
        }

        val isOut = isGameOut(game, platform, territory)

        if (isOut)
        {
            return AppContext.instance.getString(R.string.release_date_out)
        } else {
            return AppContext.instance.getString(R.string.release_date_tba)
        }
    }

    // Day count is taken before the null check, but a null record still returns an empty string.
    fun countdownStringForGame(game: Game, platform: PlatformType, territory: Territory): String
    {
        val releaseDate = mostAccurateDateForGame(game, platform, territory)

        val days = approxDaysUntilRelease(releaseDate, game, platform, territory)

        releaseDate ?: return ""

        val components = dateComponents(releaseDate)

        // Checks run in order: out, over 4000 days (which covers TBA's 9999999 and year 3000)
        // gives empty text, then over a year, 9 months, and 6 months. For example, 200 days gives
        // the over-6-months text.
        if (days < 1 && isGameOut(game, platform, territory))
        {
            return AppContext.instance.getString(R.string.release_date_out)
        }
        else if (days > 4000)
        {
            return ""
        }
        else if (days > 365)
        {
            return AppContext.instance.getString(R.string.release_date_over_a_year)
        }
        else if (days > 273)
        {
            return AppContext.instance.getString(R.string.release_date_over_9_months)
        }
        else if (days > 182)
        {
            return AppContext.instance.getString(R.string.release_date_over_6_months)
        }
        else if (components.month == 13 || components.day == 32)
        {
            return ""
        } else {
            // Counts of 1 or less that are not out still read as "1 day".
            return if (days <= 1) {
                "1 ${AppContext.instance.getString(R.string.release_date_day_singular)}"
            } else {
                "$days ${AppContext.instance.getString(R.string.release_date_day_plural)}"
            }
        }
    }

    // Produces text by precision: "Q3 2021" for quarters, TBA plus the year when the month is
    // unknown, "March 2021" when the day is unknown, else "March 15th 2021". With showDayOfWeek, a
    // weekday is added in front, as in "Monday March 15th 2021".
    private fun dateDisplayText(date: GameReleaseDate, shortText: Boolean, showDayOfWeek: Boolean): String
    {
        if (isDateTBA(date)) {
            return AppContext.instance.getString(R.string.release_date_tba)
        }

        val dateComponents = dateComponents(date)

        if (dateComponents.quarter > 0 && dateComponents.quarter <= 4)
        {
            return "Q${dateComponents.quarter} ${dateComponents.year}"
        }
        else if (dateComponents.month == 13)
        {
            if (dateComponents.year != 3000)
            {
                return "${AppContext.instance.getString(R.string.release_date_tba)} ${dateComponents.year}"
            }

            // Month and year both unknown gives empty text.
            return ""
        }
        else if (dateComponents.day == 32)
        {
            return "${nameForMonth(dateComponents.month, shortText)} ${dateComponents.year}"
        }
        else {
            var dayOfWeek: String? = null
            if (showDayOfWeek)
            {
                val exactDate = exactDate(date)
                if (exactDate != null)
                {
                    val calendar = Calendar.getInstance()
                    calendar.time = exactDate

                    dayOfWeek = dayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))
                }
            }

            if (dayOfWeek != null)
            {
                return "$dayOfWeek ${nameForMonth(dateComponents.month, shortText)} ${dateComponents.day}${dayOfMonthSuffix(dateComponents.day)} ${dateComponents.year}"
            } else {
                return "${nameForMonth(dateComponents.month, shortText)} ${dateComponents.day}${dayOfMonthSuffix(dateComponents.day)} ${dateComponents.year}"
            }
        }
    }

    // Returns signed fractional days between the resolved release moment and now; past dates are
    // negative. A release exactly 36 hours away gives 1.5.
    fun differenceInDaysFromNow(date: GameReleaseDate): Double
    {
        if (isDateTBA(date)) {
            return 9999999.0
        }

        val milisecondsPerDay: Long = 24 * 60 * 60 * 1000

        val today = Date()

        val difference: Double = (dateFrom(date).time - today.time) / milisecondsPerDay.toDouble()

        return difference
    }

    // A missing record gets the same 9999999 value used for TBA.
    fun differenceInDaysFromNowForNewsReviews(date: GameReleaseDate?): Float {
        return if (date == null) {
            9999999f
        } else {
            differenceInDaysFromNow(date).toFloat()
        }
    }

    // February gets 29 days in any year divisible by 4. dateFrom only calls this with months 1 to
    // 12.
    fun daysInMonth(month: Int, year: Int): Int
    {
        return when (month)
        {
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> if ((year % 4 == 0)) 29 else 28
            else -> if (month < 13) 30 else 28
        }
    }

    fun dateTerritory(date: GameReleaseDate): Territory {
        return date.region
    }

    fun datePlatform(date: GameReleaseDate): PlatformType {
        return date.platform
    }

    // Month must be 1 to 12, because it is used as index month - 1. Names come from the default
    // locale's DateFormatSymbols.
    fun nameForMonth(month: Int, shortText: Boolean): String
    {
        return if (shortText)
        {
            DateFormatSymbols().shortMonths[month - 1]
        } else {
            DateFormatSymbols().months[month - 1]
        }
    }

    // 11th to 13th fall inside the 4 to 20 range and get "th". After that the last digit decides,
    // so 21 gives "st", 22 "nd" and 31 "st".
    fun dayOfMonthSuffix(day: Int): String
    {
        return when {
            (day in (4..20)) -> "th"
            (day % 10 == 1) -> "st"
            (day % 10 == 2) -> "nd"
            (day % 10 == 3) -> "rd"
            else -> "th"
        }
    }

    // Compares year and day of year in the default time zone, so any time on the same calendar day
    // matches.
    fun isDateToday(date: Date): Boolean {
        val calendarA = Calendar.getInstance() //given date
        val calendarB = Calendar.getInstance() //today

        calendarA.time = date
        calendarB.time = Date()

        return  (calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR) &&
                calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR))
    }

    // Maps Calendar weekday constants to fixed English names, while month names follow the locale.
    // Any other value gives null.
    private fun dayOfWeek(dow: Int): String? {
        val weekDays = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

        return when (dow) {
            Calendar.SUNDAY -> weekDays[0]
            Calendar.MONDAY -> weekDays[1]
            Calendar.TUESDAY -> weekDays[2]
            Calendar.WEDNESDAY -> weekDays[3]
            Calendar.THURSDAY -> weekDays[4]
            Calendar.FRIDAY -> weekDays[5]
            Calendar.SATURDAY -> weekDays[6]
            else -> null
        }
    }
}
