package com.valnonix.benjaminwordsworth.area_x.constants

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateConstants {
    /**
     * The device locale's short date pattern (day, month and two-digit year in the locale's order),
     * e.g. "dd/MM/yy" for en-GB and "M/d/yy" for en-US.
     */
    fun localisedDateFormatDDMMYY(): String =
        (DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as? SimpleDateFormat)?.toPattern() ?: "dd/MM/yy"
}
