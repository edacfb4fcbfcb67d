/*
 * Holds date sentinel values, second counts and a helper that picks a short date pattern from the
 * device's locale country.
 */
package com.fenlerel.core_domain.domain.constants

import android.content.res.Resources

object DateConstants {

    const val MonthUnknown = 13
    const val DaysUnknown = 32
    const val YearUnknown = 3000
    const val TBADaysToRelease = 9999999
    const val SecondsInYear = 31536000
    const val SecondsInDay = 86400
    const val SecondsInHour = 3600

    val USDateCodes = listOf("US", "CA", "PH", "PW", "FM")

    /**
     * Only the first configured locale is read: a country in USDateCodes, such as "CA", gives
     * month-first "MM/dd/yy", and every other country gives "dd/MM/yy".
     */
    fun localisedDateFormatDDMMYY(resources: Resources): String =
        resources.configuration.locales[0].country.let {
            if(it in USDateCodes) "MM/dd/yy" else "dd/MM/yy"
        }
}
