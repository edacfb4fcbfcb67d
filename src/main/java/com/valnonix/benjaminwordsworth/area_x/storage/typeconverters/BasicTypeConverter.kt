/*
 * Room converters between Date and epoch milliseconds, passing null through unchanged in both
 * directions.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import java.util.Calendar
import java.util.Date

class BasicTypeConverter() {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        if (value != null) {
            val date = value.toLong()
            // The Calendar round trip keeps the instant unchanged, so dateToTimestamp gives back
            // the same millis that came in.
            val c = Calendar.getInstance()
            c.timeInMillis = date
            return c?.getTime()
        }

        return null
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.getTime()
    }
}
