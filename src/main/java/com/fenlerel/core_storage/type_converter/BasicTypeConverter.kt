/*
 * Lets Room store Date values as nullable epoch-millisecond Long columns and read them back,
 * mapping null to null both ways.
 */
package com.fenlerel.core_storage.type_converter

import androidx.room.TypeConverter
import java.util.Calendar
import java.util.Date

class BasicTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Calendar.getInstance().run {
            timeInMillis = it
            time
        } }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
